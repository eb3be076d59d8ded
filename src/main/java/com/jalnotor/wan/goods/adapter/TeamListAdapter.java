/*
 * Binds each TeamListBean to an item_detail_team row: nickname, circular avatar, a two-line text
 * with the missing-member count in red, a loss-amount line and a countdown to the bean's end time.
 * Tapping tv_to_pin hands the bean to the OnPinClickListener given to the constructor. Each row's
 * CountDownTimer is kept in countDownCounters, keyed by its timer TextView, so rebinding a
 * recycled row cancels the old timer before a new one starts. cancelAllTimers stops every stored
 * timer; a started timer otherwise keeps running until it finishes.
 */
package com.jalnotor.wan.goods.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.bean.TeamListBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.utils.DateUtil;

import java.util.List;

public class TeamListAdapter extends CommonAdapter<TeamListBean> {

    OnPinClickListener listener;

    /**
     * The key is vTimer.hashCode(), and a recycled row keeps its TextView, so a key identifies a
     * row view rather than a data item; entries are overwritten but never removed.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    public TeamListAdapter(Context context,List<TeamListBean> lists,OnPinClickListener listener) {
        super(context, R.layout.item_detail_team, lists);
        this.listener = listener;
        countDownCounters =  new SparseArray<>();
    }

    @Override
    public void convert(ViewHolder holder, final TeamListBean teamListBean) {
        holder.setText(R.id.tv_name, teamListBean.getNickname());
        String desc = mContext.getString(R.string.str_team_num_tip, teamListBean.getJoin_num(), teamListBean.getJoin_num()-teamListBean.getCount());
        SpannableStringBuilder spanTxt=new SpannableStringBuilder(teamListBean.getJoin_num()+"人团\n还差");
        // The missing count is join_num minus count: with join_num 5 and count 3 it appends "2" in
        // txt_red; SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended after it uncoloured.
        spanTxt.append(""+(teamListBean.getJoin_num()-teamListBean.getCount()),
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_red)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.append("人拼成");
        holder.setText(R.id.tv_team_num, spanTxt);
        holder.setText(R.id.tv_lose_money, mContext.getString(R.string.str_team_lose_tip, teamListBean.getLose_money()));
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        Glide.with(mContext).load(teamListBean.getHeadImg()).circleCrop().into(imageView);

        final TextView vTimer = (TextView) holder.getView(R.id.tv_team_time);
        holder.getView(R.id.tv_to_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.toPin(teamListBean);
                }
            }
        });

        // Cancelling the timer left from this row's previous bind stops it from writing another
        // bean's countdown into the same TextView.
        CountDownTimer countDownCounter = countDownCounters.get(vTimer.hashCode());
        if (countDownCounter != null) {
            countDownCounter.cancel();
        }

        // When the end time is already past, millisUntilFinished is zero or negative, so no timer
        // is created and the label is hidden.
        long millisUntilFinished = DateUtil.timeToTimeMillis(teamListBean.getEnd_time()) - System.currentTimeMillis();
        if (millisUntilFinished > 0) {
            // The timer ticks once every 1000 ms until the end time is reached.
            countDownCounter = new CountDownTimer(millisUntilFinished, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished > 0) {
                        vTimer.setVisibility(View.VISIBLE);
                        // The remaining milliseconds are split into hours, minutes and seconds:
                        // 3,725,000 ms gives hour 1, leaves 125,000, then min 2, leaves 5,000,
                        // then second 5; hours are not capped at 24, so two days show as 48.
                        long hour = millisUntilFinished / (3600 * 1000);
                        millisUntilFinished = millisUntilFinished - (hour * 3600 * 1000);
                        long min = millisUntilFinished / (60 * 1000);
                        millisUntilFinished = millisUntilFinished - (min * 60 * 1000);
                        long second = millisUntilFinished / 1000;
                        vTimer.setText(mContext.getString(R.string.str_group_counttime_tip, hour, min, second));
                    }
                }

                public void onFinish() {
                    // INVISIBLE hides the finished countdown but keeps its space in the layout, so
                    // the row does not shift.
                    vTimer.setVisibility(View.INVISIBLE);
                }
            }.start();
            // put overwrites any earlier timer stored under this TextView's key.
            countDownCounters.put(vTimer.hashCode(), countDownCounter);
        } else {
            vTimer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 取消所有定时器
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        // Timers are cancelled in place and left in the map; a later bind for the same row will
        // look them up and cancel them again.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
 

    public interface OnPinClickListener {
        void toPin(TeamListBean bean);
    }
}
