/*
 * Binds one after-sale consultation history entry per row: the author's avatar, name, time and
 * title, then the entry's text lines and its image thumbnails. The text block and the image grid
 * are each hidden when their list is empty, so a recycled row never shows the previous entry's
 * content.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalnotor.wan.R;
import com.jalnotor.wan.order.bean.AfterSaleConsultHistoryBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.GridAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AfterConsultHistoryAdapter extends CommonAdapter<AfterSaleConsultHistoryBean> {
    public AfterConsultHistoryAdapter(Context context, List<AfterSaleConsultHistoryBean> datas) {
        super(context, R.layout.item_after_sale_consult_history, datas);
    }

    @Override
    public void convert(ViewHolder holder, AfterSaleConsultHistoryBean item) {
        ImageView imgAvatar = holder.getView(R.id.img_avatar);
        // Loads the author's head image cropped to a circle, and falls back to the error drawable
        // when the load fails.
        Glide.with(mContext)
                .load(item.getPersonInfo().getHeadImg())
                .transform(new CircleCrop())
                .error(R.mipmap.shangpin_img_touxiang)
                .into(imgAvatar);

        holder.setText(R.id.tv_name, item.getPersonInfo().getNickname());
        holder.setText(R.id.tv_time, item.getCreateDate());
        holder.setText(R.id.tv_title, item.getTitle());
        TextView tvContent = holder.getView(R.id.tv_content);
        NoScrollGridView gridView = holder.getView(R.id.gv_pic);
        // Each inner list becomes one line with its parts joined by a full-width colon, so
        // ["颜色","红"] yields "颜色：红" followed by a newline.
        if (!CollectionUtil.isEmpty(item.getContent())) {
            StringBuffer stringBuffer = new StringBuffer();
            for (List<String> contents : item.getContent()) {
                for (String content : contents) {
                    stringBuffer.append(content + "：");
                }
                // Drops the colon left after the last part of the line, before the line break is
                // appended.
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                stringBuffer.append("\n");
            }
            tvContent.setText(stringBuffer);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Both branches set the grid's visibility, because the row view may still show a previous
        // entry's grid.
        if (CollectionUtil.isEmpty(item.getImgs())) {
            gridView.setVisibility(View.GONE);
        } else {
            // Wraps each image URL in a LocalMedia object that carries only its path, which is the
            // form the shared GridAdapter takes.
            List<LocalMedia> list = new ArrayList<>();
            for (String img : item.getImgs()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img);
                list.add(localMedia);
            }
            gridView.setAdapter(new GridAdapter(list, mContext, false, null, -1));
            gridView.setVisibility(View.VISIBLE);
        }
    }

}
