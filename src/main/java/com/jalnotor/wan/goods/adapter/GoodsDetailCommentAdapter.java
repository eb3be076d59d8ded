/*
 * Binds each GoodsCommentBean to an item_comment row: a circular avatar, nickname, star rating,
 * date, and review text limited to two lines. When the first review has photos, they are shown in
 * a HorizontalListView backed by CommentListImageAdapter; the MultiImageView is filled as well but
 * ends up hidden. A tap on either view turns the photo URLs into LocalMedia entries and opens
 * PictureSelector's external preview at the tapped index. The Context is cast to Activity for that
 * preview. Only the first-review (appraise) fields are read.
 */
package com.jalnotor.wan.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.bean.GoodsCommentBean;
import com.jalnotor.wan.util.weight.HorizontalListView;
import com.jalnotor.wan.util.weight.MultiImageView;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.image.GlideApp;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailCommentAdapter extends CommonAdapter<GoodsCommentBean> {

    public GoodsDetailCommentAdapter(Context context, List<GoodsCommentBean> lists) {
        super(context, R.layout.item_comment, lists);
    }

    @Override
    public void convert(ViewHolder holder, GoodsCommentBean o) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
        // CircleCrop trims the avatar to a circle; if loading fails, the shangpin_img_touxiang
        // mipmap is shown instead.
        GlideApp.with(mContext)
                .load(o.getHeadImg())
                .transform(new CircleCrop())
                .error(R.mipmap.shangpin_img_touxiang)
                .into(imageView);
        holder.setText(R.id.tv_item_name, o.getNickname());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar_item);
        ratingBar.setRating(o.getReviewMark());
        holder.setText(R.id.tv_item_detail, o.getReviewDate_arr().getAppraise());
        TextView textView = (TextView) holder.getView(R.id.tv_item_content);
        textView.setText(o.getReviewContent_arr().getAppraise());
        // The two-line limit only caps what is displayed; the full review text is still set on the
        // TextView.
        textView.setMaxLines(2);
        final List<String> photo = o.getImgs_arr().getAppraise();
        MultiImageView mImageView = (MultiImageView) holder.getView(R.id.mulitiImageView);
        HorizontalListView horizontalListView = (HorizontalListView) holder.getView(R.id.hor_lv);
        if (!CollectionUtil.isEmpty(photo)) {
            mImageView.setList(photo);
            mImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ToolUtils.isFastClick()) {
                        return;
                    }
                    List<LocalMedia> pictureList = new ArrayList<>();
                    for (String item : photo) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(item);
                        pictureList.add(media);
                    }
                    PictureSelector.create((Activity)mContext)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, pictureList);
                }
            });
            // The last pair of visibility calls wins: after them the horizontal list is visible
            // and the grid is gone, so only the horizontal list's item listener can receive taps.
            horizontalListView.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            // A new CommentListImageAdapter is made on every bind, wrapping the same photo list
            // that the click listeners read.
            horizontalListView.setAdapter(new CommentListImageAdapter(photo, mContext));
            horizontalListView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);

            // Adapter rows map one-to-one to photo indexes, so tapping row 0 opens the preview on
            // the first photo.
            horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(ToolUtils.isFastClick())return;
                    List<LocalMedia> pictureList = new ArrayList<>();
                    for (String item : photo) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(item);
                        pictureList.add(media);
                    }
                    PictureSelector.create((Activity)mContext)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, pictureList);
                }
            });
        } else {
            // With no photos both views are hidden; an adapter or listener left on a recycled view
            // from an earlier bind stays attached but cannot be seen or tapped.
            horizontalListView.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
        }
    }
}
