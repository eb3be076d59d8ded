/*
 * Binds each CommentBean to an item_comment row: avatar, nickname, star rating, and the date and
 * text of the first review, then an optional follow-up review with its own image grid. The
 * follow-up block is shown only when its text is non-empty, and each image grid only when its URL
 * list is non-empty. Tapping an image in either grid turns that grid's URLs into LocalMedia
 * entries and opens PictureSelector's external preview at the tapped index. The adapter's Context
 * is cast to Activity for that preview, so it has to be an Activity.
 */
package com.jalnotor.wan.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.bean.CommentBean;
import com.jalnotor.wan.util.weight.HorizontalListView;
import com.jalnotor.wan.util.weight.MultiImageView;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.image.GlideApp;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentBean> {

    private OnClickWithIdCallBack callBack ;
    public CommentAdapter(Context context, List<CommentBean> lists) {
        super(context, R.layout.item_comment, lists);
    }

    @Override
    public void convert(final ViewHolder holder, CommentBean o) {
        ImageView headView = (ImageView) holder.getView(R.id.iv_head);
        // When the head image fails to load, the shangpin_img_touxiang mipmap is shown instead;
        // the image is center-cropped first and then given 10-pixel rounded corners.
        GlideApp.with(mContext).load(o.getHeadImg())
                .error(R.mipmap.shangpin_img_touxiang)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10))))
                .into(headView);

        holder.setText(R.id.tv_item_name, o.getNickname());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar_item);
        // getReviewMark() is passed straight to the RatingBar as its star value.
        ratingBar.setRating(o.getReviewMark());

        // The date, content and image beans each hold one value per review stage: getAppraise()
        // for the first review and getAdditional_evaluation() for the follow-up.
        holder.setText(R.id.tv_item_detail, o.getReviewDate().getAppraise());

        TextView textView = (TextView) holder.getView(R.id.tv_item_content);
        textView.setText(o.getReviewContent().getAppraise());

        String additional_evaluation =  o.getReviewContent().getAdditional_evaluation();
        // This block's visibility is set on both branches because item views are recycled; without
        // the else branch, a row reused from a comment that had a follow-up would still show that
        // old follow-up.
        View holderView = holder.getView(R.id.rl_item_append);
        //追加评价
        if(!TextUtils.isEmpty(additional_evaluation)) {
            holderView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_detail_append, o.getReviewDate().getAdditional_evaluation());
            holder.setText(R.id.tv_item_content_append, additional_evaluation);

            // The list is final so the click listener below can read it; the preview is built from
            // this list at tap time.
            final List<String> additional_evaluationList = o.getImgs().getAdditional_evaluation();
            MultiImageView mImageView = (MultiImageView) holder.getView(R.id.mulitiImageView_append);

            if (!CollectionUtil.isEmpty(additional_evaluationList)) {
                mImageView.setList(additional_evaluationList);
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.GONE);
            }
            // The listener is attached even when the grid is hidden, so a recycled grid never
            // keeps a listener that points at another comment's images.
            mImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ToolUtils.isFastClick()) {
                        return;
                    }
                    // Each URL becomes a LocalMedia whose path is that URL, in list order; the
                    // grid's position indexes into this list, so tapping the third thumbnail
                    // passes position 2 and the preview opens on that image.
                    List<LocalMedia> pictureList = new ArrayList<>();
                    for (String item : additional_evaluationList) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(item);
                        pictureList.add(media);
                    }
                    // The cast throws ClassCastException if the adapter was created with a
                    // non-Activity Context, such as the application context.
                    PictureSelector.create((Activity)mContext)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, pictureList);
                }
            });
        } else {
            holderView.setVisibility(View.GONE);
        }

        final List<String> photo = o.getImgs().getAppraise();
        MultiImageView mImageView = (MultiImageView) holder.getView(R.id.mulitiImageView);
        HorizontalListView horizontalListView = (HorizontalListView) holder.getView(R.id.hor_lv);
        // The horizontal list is hidden here and on both branches below, so in this adapter only
        // the MultiImageView ever shows the first review's photos.
        horizontalListView.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(photo)) {
            mImageView.setList(photo);
            // The listener is set only when photos exist; otherwise the grid is hidden, so an
            // older listener left on a recycled grid cannot be tapped.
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

            horizontalListView.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            horizontalListView.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
        }
    }

    public interface OnClickWithIdCallBack{
        void getId(int odert_id,String oder_no);
    }

    /**
     * Despite the name, this only stores the given callback in callBack and returns nothing.
     */
    public void getId(OnClickWithIdCallBack callBack){
        this.callBack =callBack;
    }
}
