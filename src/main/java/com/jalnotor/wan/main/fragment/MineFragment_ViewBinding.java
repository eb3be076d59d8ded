/*
 * Connects a MineFragment to its inflated layout: the constructor looks up views by resource id,
 * stores 15 of them into the fragment's fields, and attaches a click listener to 26 views. Every
 * listener calls the same target.onClick(View), so the fragment tells the clicks apart by the view
 * it receives. The binding keeps each clicked view so that unbind() can later detach the listeners
 * and null the fragment's fields. The constructor must run once against a view tree that holds
 * every id used here, and unbind() may be called only once afterwards.
 */
package com.jalnotor.wan.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

/**
 * One instance serves one fragment and one view tree; it is usable from the end of the constructor
 * until unbind() has run.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and relies on that to reject a second call.
     */
    private MineFragment target;

    /**
     * These 26 fields are used only by unbind(), to find the listeners it must remove; the
     * fragment has no field for most of these views.
     */
    private View view7f0803b1;
    private View view7f0803d7;
    private View view7f0803c8;
    private View view7f08013f;
    private View view7f080141;
    private View view7f080140;
    private View view7f08013e;
    private View view7f080427;
    private View view7f08013b;
    private View view7f080459;
    private View view7f080481;
    private View view7f080424;
    private View view7f08049f;
    private View view7f0803e3;
    private View view7f0803cb;
    private View view7f0804bc;
    private View view7f0803f5;
    private View view7f080440;
    private View view7f0803c3;
    private View view7f0802d1;
    private View view7f08018a;
    private View view7f0804e1;
    private View view7f08021c;
    private View view7f0801f8;
    private View view7f0801fb;
    private View view7f080192;

    /**
     * Any missing id or wrong view type throws IllegalStateException here, and the quoted
     * description string names the field or method that needed the view, so a layout change that
     * drops an id fails at bind time rather than later on a click.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks the id up under source and checks the view's class.
        // For example, if img_avatar were a TextView, binding would stop here instead of the
        // fragment failing later with a ClassCastException.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvUnpay = Utils.findRequiredViewAsType(source, R.id.tv_unpay, "field 'tvUnpay'", TextView.class);
        target.tvUnsend = Utils.findRequiredViewAsType(source, R.id.tv_unsend, "field 'tvUnsend'", TextView.class);
        target.tvUnevaluate = Utils.findRequiredViewAsType(source, R.id.tv_unevaluate, "field 'tvUnevaluate'", TextView.class);
        target.tvUnreceive = Utils.findRequiredViewAsType(source, R.id.tv_unreceive, "field 'tvUnreceive'", TextView.class);
        target.tvUnaftersale = Utils.findRequiredViewAsType(source, R.id.tv_aftersale, "field 'tvUnaftersale'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvCount'", TextView.class);
        target.imgUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
        target.imgUserAgent = Utils.findRequiredViewAsType(source, R.id.img_user_agent, "field 'imgUserAgent'", ImageView.class);
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
        // This view is both a field and a click source, so it is looked up once; its description
        // names both uses, and either one would make the lookup required.
        View view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
        // castView type-checks the view that was already found, so there is no second search of
        // the tree.
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        // The same object is kept here as well as in target.tv, because unbind() nulls target.tv
        // before it detaches the listener.
        view7f0803b1 = view;
        // DebouncingOnClickListener calls doClick only when clicks are enabled. All its instances
        // share one flag, which a main-thread post resets, so a second tap on any of these views
        // before that post runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was tapped, so the fragment's single onClick must branch on
                // its id; a new clickable view needs a matching case there as well as a block
                // here.
                target.onClick(p0);
            }
        });
        // From here on, views are bound only for clicks: the fragment keeps no field for them, so
        // this binding holds the only reference it uses to clean them up.
        view7f0803d7 = Utils.findRequiredView(source, R.id.tv_card, "method 'onClick'");
        view7f0803d7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0803c8 = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
        view7f0803c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four order-status containers, plus fl_aftersale below, are wired separately from the
        // count TextViews bound above, so a tap anywhere on the container reaches onClick with the
        // container as p0, not the inner count view.
        view7f08013f = Utils.findRequiredView(source, R.id.fl_unpay, "method 'onClick'");
        view7f08013f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080141 = Utils.findRequiredView(source, R.id.fl_unsend, "method 'onClick'");
        view7f080141.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080140 = Utils.findRequiredView(source, R.id.fl_unreceive, "method 'onClick'");
        view7f080140.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08013e = Utils.findRequiredView(source, R.id.fl_unevaluate, "method 'onClick'");
        view7f08013e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080427 = Utils.findRequiredView(source, R.id.tv_honour, "method 'onClick'");
        view7f080427.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08013b = Utils.findRequiredView(source, R.id.fl_aftersale, "method 'onClick'");
        view7f08013b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080459 = Utils.findRequiredView(source, R.id.tv_my_card, "method 'onClick'");
        view7f080459.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080481 = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onClick'");
        view7f080481.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080424 = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
        view7f080424.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08049f = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        view7f08049f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0803e3 = Utils.findRequiredView(source, R.id.tv_collect_goods, "method 'onClick'");
        view7f0803e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0803cb = Utils.findRequiredView(source, R.id.tv_apply_agent, "method 'onClick'");
        view7f0803cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0804bc = Utils.findRequiredView(source, R.id.tv_task, "method 'onClick'");
        view7f0804bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0803f5 = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
        view7f0803f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080440 = Utils.findRequiredView(source, R.id.tv_kehu, "method 'onClick'");
        view7f080440.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0803c3 = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
        view7f0803c3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_info is a layout container, not a TextView or ImageView; findRequiredView returns a
        // plain View, so any view type can be a click source here.
        view7f0802d1 = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
        view7f0802d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_msg is clickable, but the unread count shown beside it is bound to tvCount; the two
        // are separate views with separate roles.
        view7f08018a = Utils.findRequiredView(source, R.id.img_msg, "method 'onClick'");
        view7f08018a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0804e1 = Utils.findRequiredView(source, R.id.tv_zhongcao, "method 'onClick'");
        view7f0804e1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three ll_ containers handle taps for the tvTicket, tvBalance and tvCan values bound
        // above, so onClick gets the container and not the text view.
        view7f08021c = Utils.findRequiredView(source, R.id.ll_ticket, "method 'onClick'");
        view7f08021c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0801f8 = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
        view7f0801f8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0801fb = Utils.findRequiredView(source, R.id.ll_can, "method 'onClick'");
        view7f0801fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last of the 26 listeners; the views appear in unbind() in the same order,
        // one field for each view.
        view7f080192 = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        view7f080192.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The fragment must call this once while its views are being torn down; after it returns, the
     * bound fields are null and clicks no longer reach onClick.
     */
    @Override
    public void unbind() {
        // The target is copied into a local so the field can be cleared at once while the fields
        // below are still reachable.
        MineFragment target = this.target;
        // A second unbind() lands here because the line below has already set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the 15 fragment fields means code that reads them after unbinding gets null
        // instead of a view from the old layout.
        target.imgAvatar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvUnpay = null;
        target.tvUnsend = null;
        target.tvUnevaluate = null;
        target.tvUnreceive = null;
        target.tvUnaftersale = null;
        target.tvCount = null;
        target.imgUserLevel = null;
        target.imgUserAgent = null;
        target.tvTicket = null;
        target.tvBalance = null;
        target.tvCan = null;
        target.tv = null;

        // Each anonymous listener holds the final target parameter, so a view keeps the fragment
        // reachable until its listener is removed. Setting the listener to null breaks that chain
        // before the field itself is dropped.
        view7f0803b1.setOnClickListener(null);
        view7f0803b1 = null;
        view7f0803d7.setOnClickListener(null);
        view7f0803d7 = null;
        view7f0803c8.setOnClickListener(null);
        view7f0803c8 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f080141.setOnClickListener(null);
        view7f080141 = null;
        view7f080140.setOnClickListener(null);
        view7f080140 = null;
        view7f08013e.setOnClickListener(null);
        view7f08013e = null;
        view7f080427.setOnClickListener(null);
        view7f080427 = null;
        view7f08013b.setOnClickListener(null);
        view7f08013b = null;
        view7f080459.setOnClickListener(null);
        view7f080459 = null;
        view7f080481.setOnClickListener(null);
        view7f080481 = null;
        view7f080424.setOnClickListener(null);
        view7f080424 = null;
        view7f08049f.setOnClickListener(null);
        view7f08049f = null;
        view7f0803e3.setOnClickListener(null);
        view7f0803e3 = null;
        view7f0803cb.setOnClickListener(null);
        view7f0803cb = null;
        view7f0804bc.setOnClickListener(null);
        view7f0804bc = null;
        view7f0803f5.setOnClickListener(null);
        view7f0803f5 = null;
        view7f080440.setOnClickListener(null);
        view7f080440 = null;
        view7f0803c3.setOnClickListener(null);
        view7f0803c3 = null;
        view7f0802d1.setOnClickListener(null);
        view7f0802d1 = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f0804e1.setOnClickListener(null);
        view7f0804e1 = null;
        view7f08021c.setOnClickListener(null);
        view7f08021c = null;
        view7f0801f8.setOnClickListener(null);
        view7f0801f8 = null;
        view7f0801fb.setOnClickListener(null);
        view7f0801fb = null;
        // Once this last pair has run, this binding holds no views and no fragment, and it cannot
        // be bound again.
        view7f080192.setOnClickListener(null);
        view7f080192 = null;
    }
}
