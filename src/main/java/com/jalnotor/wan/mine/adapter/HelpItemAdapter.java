/*
 * Binds each help category to a card with an icon, a title, up to three question rows built at
 * bind time, and a "more" link. Each question row opens the detail screen for its own question id.
 * The "more" link passes the category's whole subtitle list to the list screen. The rows inside
 * ll_more are cleared and rebuilt on every bind.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.mine.activity.HelpDetailActivity;
import com.jalnotor.wan.mine.activity.HelpListActivity;
import com.jalnotor.wan.mine.bean.HelpItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：我的帮助title
 */
public class HelpItemAdapter extends CommonAdapter<HelpItemBean> {
    public HelpItemAdapter(Context context, List<HelpItemBean> list) {
        super(context, R.layout.item_help, list);
    }

    @Override
    public void convert(ViewHolder holder, final HelpItemBean helpItemBean) {
        ImageView imgView = (ImageView) holder.getView(R.id.img_icon);
        Glide.with(mContext).load(helpItemBean.getImg()).into(imgView);
        holder.setText(R.id.tv_title, helpItemBean.getTitle());
        LinearLayout ll_more = (LinearLayout) holder.getView(R.id.ll_more);
        //问题列表
        ll_more.removeAllViews();
        // The removeAllViews call above keeps recycled cards from piling up old rows. The loop
        // always tries exactly three indexes.
        for (int i = 0; i < 3; i++) {
            try {
                // With fewer than three subtitles, get(i) throws and the empty catch skips that
                // index; for example, two questions give two rows. A null list gives none.
                final ValuesBean bean = helpItemBean.getSubtitle().get(i);
                // Because the parent is null, the item root's layout_ attributes are ignored and
                // the LinearLayout's default parameters apply.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_help_question, null);
                TextView tv_question = view1.findViewById(R.id.tv_question);
                tv_question.setText(bean.getTitle());
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToolUtils.isFastClick()) {
                            return;
                        }
                        // bean is a fresh final per iteration, so each row opens its own question
                        // id.
                        mContext.startActivity(new Intent(mContext, HelpDetailActivity.class).putExtra("questionId", bean.getId()));
                    }
                });
                ll_more.addView(view1);
            } catch (Exception e) {
            }
        }
        //查看更多
        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                // The cast makes the list go in as a Serializable extra; a list class that is not
                // Serializable fails here at runtime.
                mContext.startActivity(new Intent(mContext, HelpListActivity.class)
                        .putExtra("more", (Serializable) helpItemBean.getSubtitle()));
            }
        });
    }
}
