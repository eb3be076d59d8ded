/*
 * Shows a coupon list in a dialog pinned to the bottom of the screen, with an empty-state label
 * when the list is null or empty. The two constructors differ only in which callback they store:
 * the first keeps a per-coupon click listener that is handed to CouponAdapter, the second keeps an
 * OnSureListener that the confirm button calls. The type value goes both to the adapter and to the
 * check that decides whether the confirm button shows. The same list object is given to the
 * adapter and scanned again when confirm is pressed.
 */
package com.jalnotor.wan.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.coupon.adapter.CouponAdapter;
import com.jalnotor.wan.coupon.bean.CouponBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.List;

public class CouponDialog extends Dialog {
    RecyclerView rv;
    Context     mContext;
    CouponAdapter adapter;
    //2 shows the confirm button
    int                                 type;
    /**
     * Set only by the second constructor and null with the first, in which case confirm still
     * scans and dismisses but reports nothing.
     */
    OnSureListener                      sureListener;
    List<CouponBean>                    coupons;
    /**
     * Set only by the first constructor; with the second it stays null and the adapter receives
     * null.
     */
    CouponAdapter.OnCouponClickListener listener;

    public CouponDialog(Context context, List<CouponBean> coupons, CouponAdapter.OnCouponClickListener listener, int type) {
        super(context, R.style.DialogStyle1);
        this.mContext = context;
        this.coupons = coupons;
        this.listener = listener;
        this.type = type;
    }

    public CouponDialog(Context context, List<CouponBean> coupons, OnSureListener sureListener, int type) {
        super(context, R.style.DialogStyle1);
        this.mContext = context;
        this.coupons = coupons;
        this.sureListener = sureListener;
        this.type = type;
    }

    int boundId;

    public void setBoundId(int id) {
        boundId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupons);
        setCanceledOnTouchOutside(true);
        // Anchors the window to the bottom edge, full width, with its height wrapping the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rv = findViewById(R.id.rv);
        TextView tv_sure = findViewById(R.id.tv_sure);
        // Confirm shows only for type 2; any other type uses GONE, so the button takes no space.
        tv_sure.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponDialog.this.dismiss();
            }
        });

        TextView empty = findViewById(R.id.tv_empty);
        // Label and list are toggled opposite each other, so one of the two shows. This is decided
        // once in onCreate; notifyAdapter later redraws rows but does not swap them back.
        empty.setVisibility(CollectionUtil.isEmpty(coupons) ? View.VISIBLE : View.GONE);
        rv.setVisibility(CollectionUtil.isEmpty(coupons) ? View.GONE : View.VISIBLE);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponAdapter(mContext, coupons, type, listener);
        rv.setAdapter(adapter);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that the fast-click check reports as too soon is dropped.
                if (ToolUtils.isFastClick()) {
                    return;
                }
                // With no coupons, confirm closes the dialog without calling sureListener.
                if (CollectionUtil.isEmpty(coupons)) {
                    CouponDialog.this.dismiss();
                    return;
                }
                CouponBean bean = null;
                // The loop does not stop at the first match, so the last selected coupon wins:
                // with items 1 and 3 selected, item 3 is reported. With none selected, bean stays
                // null and null is passed on.
                for (CouponBean couponBean : coupons) {
                    if (couponBean.isSelected()) {
                        bean = couponBean;
                    }
                }
                if (sureListener != null) {
                    sureListener.onClick(bean);
                }
                // Dismisses whether or not a listener was set.
                CouponDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the selected coupon, or null when none is selected.
     */
    public interface OnSureListener {
        void onClick(CouponBean bean);
    }

    /**
     * Does nothing before onCreate, because adapter is only built there.
     */
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
