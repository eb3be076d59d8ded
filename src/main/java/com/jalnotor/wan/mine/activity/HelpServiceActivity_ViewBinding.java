/*
 * Connects HelpServiceActivity's annotated fields to views under a source view and routes clicks
 * on rl_server, iv_online and rl_liuyan to its onClick. The constructor looks up each id, failing
 * if one is missing or has the wrong type. It keeps the clickable views so that unbind can detach
 * their listeners. unbind may run once: it nulls the activity's fields, removes the listeners and
 * drops its own references.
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

public class HelpServiceActivity_ViewBinding implements Unbinder {
    private HelpServiceActivity target;

    /**
     * These views are held only so unbind can clear their listeners; rl_server is also the
     * activity's rlPhone field.
     */
    private View rlServerView;
    private View ivOnlineView;
    private View rlLiuyanView;

    @UiThread
    public HelpServiceActivity_ViewBinding(HelpServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpServiceActivity_ViewBinding(final HelpServiceActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        View view;
        // One lookup serves both the rlPhone field and the click listener, and the description
        // names both uses in any missing-view error.
        view = Utils.findRequiredView(source, R.id.rl_server, "field 'rlPhone' and method 'onClick'");
        target.rlPhone = view;
        rlServerView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself, so a double tap reaches onClick once, ahead of the activity's own isClickFast
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvPhoneTitle'", TextView.class);
        target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvPhoneTime'", TextView.class);
        target.tvPhoneWeek = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvPhoneWeek'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_online, "method 'onClick'");
        ivOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_liuyan, "method 'onClick'");
        rlLiuyanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // iv_online is bound twice, as a click target and as imgIcons[1]. Both lookups are
        // required and throw rather than return null, so the filtered array keeps two entries.
        target.imgIcons = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'imgIcons'", ImageView.class)
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpServiceActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlPhone = null;
        target.tvPhoneTitle = null;
        target.tvPhoneTime = null;
        target.tvPhoneWeek = null;
        target.imgIcons = null;

        // Listeners are removed through this binder's own view references, which stay valid after
        // the activity's fields are nulled above.
        rlServerView.setOnClickListener(null);
        rlServerView = null;
        ivOnlineView.setOnClickListener(null);
        ivOnlineView = null;
        rlLiuyanView.setOnClickListener(null);
        rlLiuyanView = null;
    }
}
