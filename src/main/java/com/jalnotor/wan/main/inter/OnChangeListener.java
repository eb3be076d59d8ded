/*
 * Callbacks that let one view pass another an int type or an InviteCodeBean to refresh with.
 */
package com.jalnotor.wan.main.inter;

import com.jalnotor.wan.mine.bean.InviteCodeBean;

/**
 * 控件间通信接口
 */
public interface OnChangeListener {

    void changeListener(int type);
    void refreshService(InviteCodeBean bean);
}
