/*
 * Shows home-page categories from CateBean items as circle-cropped icons with names. Tapping one
 * opens SearchActivity with search type 3, the category name as search content and the category
 * id.
 */
package com.jalnotor.wan.home.adapter;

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

public class HomeCateAdapter extends CommonAdapter<CateBean> {

    public HomeCateAdapter(Context context, List<CateBean> datas) {
        super(context, R.layout.item_home_cate, datas);
    }

    @Override
    public void convert(ViewHolder holder, CateBean cateBean) {
        ImageView imgClassify = holder.getView(R.id.img_classify);
        Glide.with(mContext)
                .load(cateBean.getIcon())
                .circleCrop()
                .into(imgClassify);
        holder.setText(R.id.tv_classify_name, cateBean.getCateName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick())return;
                // cateId is sent as a String built by concatenation, so the receiver must read it
                // as a string extra; repeat taps are dropped first.
                mContext.startActivity(new Intent(mContext, SearchActivity.class)
                        .putExtra("searchType",3)
                        .putExtra("searchContent",cateBean.getCateName())
                        .putExtra("cateId", cateBean.getCate_id()+""));
            }
        });
    }
}
