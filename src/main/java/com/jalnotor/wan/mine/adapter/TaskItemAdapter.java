/*
 * Binds task center entries: a reward title picked by reward type, the task name, a progress bar
 * of done over value, and an action button whose text, enabled and selected states follow status.
 * A button tap re-reads status: with 1 it hands the bean to the listener to claim, and with 0 it
 * opens a screen chosen by the task type string. setLogin stores a flag for the adapter.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.InviteCodeActivity;
import com.jalnotor.wan.mine.bean.TaskItemDTO;
import com.jalnotor.wan.post.acitivity.PostListActivity;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

/**
 * 文件描述：任务中心
 */
public class TaskItemAdapter extends CommonAdapter<TaskItemDTO> {
    /**
     * May be null. Claim taps then do nothing, while navigation taps still work.
     */
    ClickListener listener;
    boolean isLogin;

    public TaskItemAdapter(Context context, List<TaskItemDTO> list, ClickListener listener) {
        super(context, R.layout.item_surprise_task, list);
        this.listener = listener;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    public void convert(ViewHolder holder, TaskItemDTO bean) {
        ImageView img_icon = holder.getView(R.id.img_icon);
        String title = "";
        // 1 gives the cash title with an unselected icon, 2 gives the ticket title with a selected
        // icon, and any other value (for example 3) gives the point title.
        if (bean.getReward() == 1) {
            title = mContext.getString(R.string.reward_cash, bean.getCash());
            img_icon.setSelected(false);
        } else if (bean.getReward() == 2) {
            img_icon.setSelected(true);
            title = mContext.getString(R.string.reward_ticket, bean.getTicket());
        } else {
            img_icon.setSelected(false);
            title = mContext.getString(R.string.reward_point, bean.getPoint());
        }
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_tip, bean.getName());
        // Any failure from the cast or the setters is logged and binding carries on. ProgressBar
        // clamps progress into its range, so value 5 with done 7 shows a full bar.
        try {
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress);
            progressBar.setMax(bean.getValue());
            progressBar.setProgress(bean.getDone());
        } catch (Exception e) {
            Log.e("---", e.toString());
        }
        TextView tv_todo = (TextView) holder.getView(R.id.tv_todo);
        // A status outside 0, 1 and 2 sets no text or state, so the button keeps whatever the view
        // last showed.
        if (bean.getStatus() == 2) {
            tv_todo.setText("已领取");
            tv_todo.setEnabled(false);
        } else if (bean.getStatus() == 1) {
            tv_todo.setText("领取");
            tv_todo.setEnabled(true);
            tv_todo.setSelected(true);
        } else if (bean.getStatus() == 0) {
            tv_todo.setText("去完成");
            tv_todo.setEnabled(true);
            tv_todo.setSelected(false);
        }
        // Status is read at tap time, not at bind time. Status 2 matches neither branch and does
        // nothing.
        tv_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getStatus() == 1) {
                    //领取
                    if (null != listener) {
                        listener.toReceive(bean);
                    }
                } else if (bean.getStatus() == 0) {
                    //去完成
                    if (TextUtils.isEmpty(bean.getType())) {
                        // A null or empty type causes no navigation.
                        return;
                    }
                    if (bean.getType().equals("share")) {
                        // share opens MainActivity at index 2. join_team adds type 0 and
                        // create_team adds type 1 to the same index.
                        mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("index", 2));
                    } else if (bean.getType().equals("join_team")) {
                        mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("index", 2).putExtra("type", 0));
                    } else if (bean.getType().equals("create_team")) {
                        mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("index", 2).putExtra("type", 1));
                    } else if (bean.getType().equals("video")) {
                        mContext.startActivity(new Intent(mContext, PostListActivity.class));
                    } else {
                        // Any other non-empty type, including unknown ones, opens the invite code
                        // screen.
                        mContext.startActivity(new Intent(mContext, InviteCodeActivity.class));
                    }
                }
            }
        });
    }

    /**
     * This adapter calls only toReceive, with the tapped bean.
     */
    public interface ClickListener {
        void toReceive(TaskItemDTO itemDTO);

        void toFind();

        void toPublish();
    }
}
