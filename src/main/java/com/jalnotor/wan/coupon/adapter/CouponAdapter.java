/*
 * Renders one coupon row per CouponBean and sends taps to an OnCouponClickListener. The type given
 * at construction picks one of three behaviours in convert: single-choice selection, claim state,
 * or the holder's own coupons by status. In selection mode the adapter changes the beans' selected
 * flags itself and redraws the list, so callers read the choice back from the beans. In every mode
 * the state text and the send button just pass the bean to the listener.
 */
package com.jalnotor.wan.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.coupon.bean.CouponBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class CouponAdapter extends CommonAdapter<CouponBean> {
    OnCouponClickListener listener;
    int type;

    public CouponAdapter(Context context, List<CouponBean> data, int type, OnCouponClickListener listener) {
        super(context, R.layout.item_coupon, data);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, CouponBean couponBean) {
        holder.setText(R.id.tv_amount, mContext.getString(R.string.str_money, couponBean.getBonus_amount()));

        // Any value that parses to zero, such as "0" or "0.00", reads as no threshold. A null or
        // non-numeric amount throws here and aborts binding of the row.
        holder.setText(R.id.tv_limit, Double.parseDouble(couponBean.getMin_goods_amount()) == 0 ? "无门槛" : "满" + couponBean.getMin_goods_amount() + "可用");

        holder.setText(R.id.tv_coupon_name, couponBean.getBonus_name());
        holder.setText(R.id.tv_time, couponBean.getStart_time() + "至" + couponBean.getEnd_time());

        ((LinearLayout) holder.getView(R.id.ll)).setSelected(couponBean.getBonus_status() == 0);

        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        ImageView imgState = (ImageView) holder.getView(R.id.img);
        ImageView imgCheck = (ImageView) holder.getView(R.id.img_check);
        holder.setText(R.id.tv_coupon_limit, couponBean.getGoods_type() == 0 ? "全场通用" : "仅限指定商品");

        TextView tvSend = (TextView) holder.getView(R.id.tv_send);
        // The click is wired on every row, but the send button's visibility is set only in the
        // own-coupons branch below.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.sendToOther(couponBean);
            }
        });

        // 2: selecting a coupon for an order, 0: receiving coupons, otherwise: own coupons
        if (type == 2) {
            tvState.setVisibility(View.GONE);
            imgState.setVisibility(View.GONE);
            imgCheck.setVisibility(couponBean.isSelected() ? View.VISIBLE : View.GONE);

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v  ) {
                    // Rapid repeat taps are dropped before any flag changes.
                    if (ToolUtils.isFastClick()) return;
                    // Clearing every other coupon first keeps at most one selected. Rows that
                    // share this bonus_id are left untouched.
                    for (CouponBean bean : getDatas()) {
                        if (bean.getBonus_id() != couponBean.getBonus_id()) {
                            bean.setSelected(false);
                        }
                    }
                    // Because this toggles, a second tap on the chosen coupon leaves none
                    // selected. Example: A is selected and B is tapped, so A clears and B sets;
                    // tapping B again clears B.
                    couponBean.setSelected(!couponBean.isSelected());

                    // The whole list is redrawn so that every row's img_check follows the new
                    // flags.
                    notifyDataSetChanged();
                }
            });

        } else if (type == 0) {
            // bonus_receive 0 means not yet claimed and shows the enabled claim text. Any other
            // value hides the text and shows the claimed image.
            if (couponBean.getBonus_receive() == 0) {
                tvState.setText("领取");
                tvState.setEnabled(true);
                tvState.setVisibility(View.VISIBLE);
                imgState.setVisibility(View.GONE);
            } else {
                tvState.setVisibility(View.GONE);
                imgState.setVisibility(View.VISIBLE);
            }
        } else {
            if (couponBean.getBonus_status() == 0) {
                // Only unused coupons with goods_type 0 can be passed on, so product-bound ones
                // hide the send button.
                tvSend.setVisibility(couponBean.getGoods_type() == 0 ? View.VISIBLE : View.GONE);
                tvState.setText("立即使用");
                tvState.setEnabled(true);
                imgState.setVisibility(View.GONE);
            } else if (couponBean.getBonus_status() == 1) {
                // Disabling the text for used and expired coupons keeps its click listener below
                // from firing.
                tvState.setText("已使用");
                tvState.setEnabled(false);
                imgState.setVisibility(View.GONE);
            } else if (couponBean.getBonus_status() == 2) {
                tvState.setText("已过期");
                tvState.setEnabled(false);
                imgState.setVisibility(View.GONE);
            }
        }

        // This is wired in every mode, including selection mode where the state text is hidden.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick()) return;
                if (listener != null) {
                    listener.onCouponClick(couponBean);
                }
            }
        });

    }

    public interface OnCouponClickListener {
        void onCouponClick(CouponBean couponBean);

        void sendToOther(CouponBean couponBean);
    }
}
