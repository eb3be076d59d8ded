/*
 * Binds InviteCodeActivity's list, QR image, background image and code text by id, and routes
 * clicks on ercode_title_tv to its onClick. Missing or mistyped views fail at bind time. unbind
 * may run once; it nulls those fields and removes the click listener.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    /**
     * Kept only so unbind can remove the click listener; ercode_title_tv has no matching field in
     * the activity.
     */
    private View ercodeTitleTvView;

    @UiThread
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        target.ercodeRecylist = Utils.findRequiredViewAsType(source, R.id.ercode_recylist, "field 'ercodeRecylist'", RecyclerView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.ercode_title_iv, "field 'imgCode'", ImageView.class);
        target.ercodeBg = Utils.findRequiredViewAsType(source, R.id.ercode_bg, "field 'ercodeBg'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        View view;
        // The error text names only the method because this view is bound solely for its click.
        view = Utils.findRequiredView(source, R.id.ercode_title_tv, "method 'onClick'");
        ercodeTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ercodeRecylist = null;
        target.imgCode = null;
        target.ercodeBg = null;
        target.tvCode = null;

        // Detaching the listener means the view no longer holds a reference to the activity.
        ercodeTitleTvView.setOnClickListener(null);
        ercodeTitleTvView = null;
    }
}
