/*
 * List adapter that renders one group-buy product per row and opens the product detail screen when
 * a row is tapped. convert fills in the image, prices, name and up to two guarantee tags. The type
 * given at construction picks one of two layouts: a struck-through market price with a captain
 * benefit line, or two-line prices with a loss tip and a live countdown. Countdown timers are kept
 * in countDownCounters, keyed by the hash code of the row's time TextView. cancelAllTimers cancels
 * every timer still stored there.
 */
package com.jalnotor.wan.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.GroupListBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;

import java.util.List;

public class GroupAdapter extends CommonAdapter<GroupListBean> {

    /**
     * "1" shows the captain layout, anything else the countdown layout
     */
    String type;

    /**
     * Running countdown per time TextView, keyed by that view's hashCode; putting a new timer
     * under a key replaces the old entry, so there is at most one per key.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public GroupAdapter(Context context, int layoutId, List<GroupListBean> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
        this.countDownCounters = new SparseArray<>();
    }

    @Override
    public void convert(ViewHolder holder, final GroupListBean goodsBean) {
        ImageView iv = (ImageView) holder.getView(R.id.item_home_p_iv);
        Glide.with(mContext).load(goodsBean.getProductImg()).centerCrop().into(iv);

        TextView tvPriceOrg = (TextView) holder.getView(R.id.tv_price_org);
        if (type.equals("1")) {
            tvPriceOrg.setText(mContext.getString(R.string.str_money,goodsBean.getMarketPrice()));
            // Strike-through marks the market price as the crossed-out original; anti-alias is set
            // again because setFlags replaces all paint flags.
            tvPriceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.str_money,goodsBean.getSalePrice()));
            // The first character of the formatted sale price gets the small size and the rest the
            // larger size.
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_15)), 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("成团价");
            // The range covers exactly the three characters of the appended 成团价 label.
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12)), ssb.length() - 3, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_price_group, ssb);

            SpannableStringBuilder ssb1 = new SpannableStringBuilder(mContext.getResources().getString(R.string.str_benefit_tip,goodsBean.getCaptain_money()));
            // The enlarged span covers the first getCaptain_money().length() characters of the
            // formatted tip.
            ssb1.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, goodsBean.getCaptain_money().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_benefit, ssb1);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.str_money,goodsBean.getMarketPrice()));
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)), 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The whole price is bold; the label appended next carries its own default typeface
            // span.
            ssb.setSpan(new TypefaceSpan("default-bold"), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("\n全网售价", new TypefaceSpan("default"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The appended text is a newline plus four label characters, so length - 4 sizes only
            // the label and not the newline.
            ssb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_11)), ssb.length() - 4, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceOrg.setText(ssb);

            SpannableStringBuilder ssb1 = new SpannableStringBuilder(mContext.getString(R.string.str_money,goodsBean.getSalePrice()));
            ssb1.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)), 1, ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.setSpan(new TypefaceSpan("default-bold"), 0, ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.append("\n成团价", new TypefaceSpan("default"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same pattern: a newline plus three characters, so length - 3 covers just the label.
            ssb1.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_11)), ssb1.length() - 3, ssb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_price_group, ssb1);

            holder.setText(R.id.tv_tip,mContext.getString(R.string.str_team_lose_tip,goodsBean.getLose_money()));

            final TextView vTimer = (TextView) holder.getView(R.id.tv_time);
            // If this TextView already has a timer from an earlier bind, it is cancelled before a
            // new one starts, so two timers never write to one view.
            CountDownTimer timer = countDownCounters.get(vTimer.hashCode());
            if (timer != null) {
                timer.cancel();
            }

            // Milliseconds left until end_time; an end time already passed gives zero or less and
            // hides the timer.
            long l = DateUtil.timeToTimeMillis(goodsBean.getEnd_time()) - System.currentTimeMillis();
            if (l > 0) {
                CountDownTimer countDownTimer = new CountDownTimer(l, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            vTimer.setVisibility(View.VISIBLE);
                            // Splits the remaining time into hours, minutes and seconds; e.g.
                            // 3,725,000 ms gives hour 1, minute (3,725,000 - 3,600,000) / 60,000 =
                            // 2 and second (125,000 - 120,000) / 1000 = 5.
                            long hour = millisUntilFinished / (60 * 60 * 1000);
                            long minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000);
                            long second = ((millisUntilFinished - hour * (60 * 60 * 1000)) - (minute * (60 * 1000))) / 1000;
                            vTimer.setText(mContext.getString(R.string.str_group_counttime_tip, hour, minute, second));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Invisible rather than gone, so the row keeps its layout space.
                        vTimer.setVisibility(View.INVISIBLE);
                    }
                }.start();
                // Stored under the view's hash so the next bind of this view can find and cancel
                // it.
                countDownCounters.put(vTimer.hashCode(), countDownTimer);
            } else {
                vTimer.setVisibility(View.INVISIBLE);
            }
        }

        TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2);
        holder.setText(R.id.tv_name, goodsBean.getProductName());

        if (!CollectionUtil.isEmpty(goodsBean.getGuarantee())) {
            try {
                tvTag1.setText(goodsBean.getGuarantee().get(0).getTitle());
                tvTag1.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tvTag1.setVisibility(View.INVISIBLE);
            }
            // With only one guarantee, get(1) throws IndexOutOfBoundsException and the catch hides
            // the second tag.
            try {
                tvTag2.setText(goodsBean.getGuarantee().get(1).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tvTag2.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTag1.setVisibility(View.INVISIBLE);
            tvTag2.setVisibility(View.INVISIBLE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ToolUtils.isFastClick returns true, the tap is dropped without opening
                // anything.
                if (ToolUtils.isFastClick()) {
                    return;
                }
                // The detail screen receives the product, team order and team ids as extras named
                // productId, teamOrderId and teamId.
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("productId", goodsBean.getProductId())
                        .putExtra("teamOrderId", goodsBean.getTeamOrderId())
                        .putExtra("teamId",goodsBean.getTeamId()));
            }
        });
    }

    /**
     * 释放资源
     */
    public void cancelAllTimers() {
        if (countDownCounters == null)
            return;
        // Cancelled timers are left in the map; a later bind of the same view just cancels its
        // entry again.
        int length = countDownCounters.size();
        for (int i = 0; i < length; i++) {
            int key = countDownCounters.keyAt(i);
            CountDownTimer timer = countDownCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
