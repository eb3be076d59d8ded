/*
 * Renders one claim-centre card per CouponBean. Each card shows the product image and name, a
 * claimed-percentage bar, and the price before and after the discount for product-bound coupons.
 * It also shows the coupon value, its threshold, and a button whose text and look follow the claim
 * state. Amounts arrive as text and are parsed while binding, so a malformed value fails that row.
 * The button passes the bean to OnCouponListener in both states, and the listener decides whether
 * to claim or use it.
 */
package com.jalnotor.wan.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.coupon.bean.CouponBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CouponCenterAdapter extends CommonAdapter<CouponBean> {
    OnCouponListener listener;

    public CouponCenterAdapter(Context context, List<CouponBean> data, OnCouponListener listener) {
        super(context, R.layout.item_coupon_center, data);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, CouponBean couponBean) {
        ImageView ivItemIcon = (ImageView) holder.getView(R.id.iv_item_icon);
        // Cropping runs before rounding, so the corners are cut from the filled frame. The radius
        // is 10 pixels, and the launcher icon is shown when loading fails.
        Glide.with(mContext).load(couponBean.getProductImg())
                .error(R.mipmap.ic_launcher)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)))).into(ivItemIcon);

        holder.setText(R.id.tv_item_title, couponBean.getProductName());

        int all = couponBean.getBonus_number();
        int used = couponBean.getSend_number();
        // Claimed share is rounded half-up to two places, then scaled to a percent and rounded up.
        // Example: 4 of 7 gives 0.5714, then 0.57, then 56.99999999999999, and ceil yields 57. The
        // label is capped at 100 even when more than the stock have been sent; a stock of 0 counts
        // as all claimed.
        int usedPer = all == 0 ? 100 : (int) Math.ceil(new BigDecimal((float) used / all).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
        // The uncapped value goes to the bar, and ProgressBar clamps anything above its maximum
        // itself.
        progressBar.setProgress(usedPer);
        holder.setText(R.id.tv_item_used, "券已领" + (usedPer > 100 ? 100 : usedPer) + "%");

        TextView tvItemSalemoney = (TextView) holder.getView(R.id.tv_item_salemoney);
        TextView tvItemVipprice = (TextView) holder.getView(R.id.tv_item_vipprice);
        // goods_type 0 is a store-wide coupon with no product price to show. Any other value is
        // treated as bound to a product.
        if (couponBean.getGoods_type() == 0) {
            tvItemSalemoney.setVisibility(View.GONE);
            tvItemVipprice.setVisibility(View.GONE);
            holder.setText(R.id.tv_item_rule, "全场通用");
        } else {
            tvItemSalemoney.setVisibility(View.VISIBLE);
            tvItemVipprice.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_item_rule, "仅限指定商品");
            tvItemSalemoney.setText("原价：¥" + couponBean.getSalePrice());
            // Example: a sale price of 99 and a bonus of 20 give 79, while 15 and 20 give -5,
            // which is shown as 0. Non-numeric text throws NumberFormatException.
            double price = Double.valueOf(couponBean.getSalePrice()) - Double.valueOf(couponBean.getBonus_amount());
            if (price > 0)
                tvItemVipprice.setText("优惠后：" + mContext.getString(R.string.double_money_2, price));
            else
                tvItemVipprice.setText("优惠后：" + mContext.getString(R.string.double_money_2, 0.f));
        }

        holder.setText(R.id.tv_item_money, mContext.getString(R.string.str_money, couponBean.getBonus_amount()));

        // Zero in any text form, such as "0.00", marks a coupon without a minimum spend.
        if (Double.valueOf(couponBean.getMin_goods_amount()).doubleValue() == 0) {
            holder.setText(R.id.tv_item_type, "无门槛券");
        } else {
            holder.setText(R.id.tv_item_type, "满" + couponBean.getMin_goods_amount() + "可用");
        }

        int state = couponBean.getBonus_receive();
        TextView btItemUse = (TextView) holder.getView(R.id.bt_item_use);
        ImageView ivItemAlready = (ImageView) holder.getView(R.id.iv_item_already);
        // Only 1 counts as claimed. The selected flag is set for the unclaimed look, so the
        // button's drawable state differs between the two cases.
        if (state == 1) {//已领
            btItemUse.setText("立即使用");
            btItemUse.setSelected(false);
            ivItemAlready.setVisibility(View.VISIBLE);
        } else {//未领
            btItemUse.setSelected(true);
            btItemUse.setText("立即领取");
            ivItemAlready.setVisibility(View.GONE);
        }

        // Every tap reaches the listener, because there is no fast-click filter here as there is
        // in CouponAdapter.
        btItemUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(couponBean);
                }
            }
        });

    }

    public interface OnCouponListener {
        void onItemClick(CouponBean couponBean);
    }
}
