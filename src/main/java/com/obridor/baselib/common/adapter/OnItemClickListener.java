package com.obridor.baselib.common.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click callbacks of CommonAdapter; o is the row's item.
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
