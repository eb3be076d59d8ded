/*
 * Shows sub-categories as icon and name cells. Tapping one opens SearchActivity with searchType 3,
 * the category name as searchContent and its id as the cateId extra.
 */
package com.jalnotor.wan.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.classify.activity.SearchActivity;
import com.jalnotor.wan.home.bean.CateBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class ClassifySmallAdapter extends CommonAdapter<CateBean> {

    public ClassifySmallAdapter(Context context, List<CateBean> datas) {
        super(context, R.layout.item_small_classify, datas);

    }

    @Override
    public void convert(ViewHolder holder, final CateBean cateBean) {
        ImageView img_classify = holder.getView(R.id.img_classify);
        // Glide loads the icon asynchronously into the view, tied to the adapter's context.
        Glide.with(mContext).load(cateBean.getIcon()).into(img_classify);
        holder.setText(R.id.tv_classify_name, cateBean.getCateName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ToolUtils reports as too fast are ignored, so a double tap does not
                // open two search screens.
                if (ToolUtils.isFastClick()) return;
                // Appending an empty string turns the id into text, so the receiver must read
                // cateId as a String.
                mContext.startActivity(new Intent(mContext, SearchActivity.class).putExtra("searchType", 3).putExtra("searchContent", cateBean.getCateName()).putExtra("cateId", cateBean.getCate_id() + ""));
            }
        });
    }
}
