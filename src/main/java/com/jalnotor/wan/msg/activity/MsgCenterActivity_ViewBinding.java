/*
 * ButterKnife binding for MsgCenterActivity: the constructor finds the rv_msg view and stores it
 * in the activity's rvMsg field, and unbind clears that field and the target, so a binding can be
 * released only once.
 */
package com.jalnotor.wan.msg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
    private MsgCenterActivity target;

    @UiThread
    public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
        // With no source view given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
        this.target = target;

        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMsg = null;
    }
}
