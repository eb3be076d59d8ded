/*
 * Binds one post to a list row: title, author avatar and nickname, a thumbnail with a video badge,
 * and a review-status label. The two-argument constructor uses the home row layout and sets the
 * flag to false. The three-argument constructor uses the item_post layout and a flag supplied by
 * the caller. convert fills each row from its PostBean in the order text, avatar, thumbnail,
 * status.
 */
package com.jalnotor.wan.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.obridor.PostBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.List;

public class PostAdapter extends CommonAdapter<PostBean> {
    boolean isSelf;

    public PostAdapter(Context context, List<PostBean> datas, boolean self) {
        super(context, R.layout.item_post, datas);
        isSelf = self;
    }

    public PostAdapter(Context context, List<PostBean> datas) {
        super(context, R.layout.item_post_home, datas);
        isSelf = false;
    }

    @Override
    public void convert(ViewHolder holder, PostBean item) {

        ImageView img = (ImageView) holder.getView(R.id.img);
        View imgVideo = holder.getView(R.id.img_video);
        holder.setText(R.id.tv_title, item.getTitle());

        //展示图片
        ImageView imgAvatar = (ImageView) holder.getView(R.id.img_avatar);
        // Avatar and nickname are set only when user info exists; with none, both views keep
        // whatever they showed before.
        if (item.getUser_info() != null) {
            Glide.with(mContext)
                    .load(item.getUser_info().getHeadImg())
                    //设置错误图片
                    .error(R.mipmap.shangpin_img_touxiang)
                    //设置为圆形
                    .circleCrop()
                    .into(imgAvatar);
            holder.setText(R.id.tv_nickname, item.getUser_info().getNickname());
        }
        // An empty or missing images list leaves no first image; the cover, when present, is
        // still used, and any exception ends the block without loading an image.
        try {
            // A non-empty cover overrides the first image and shows the video badge. With images
            // [a, b] and an empty cover, a is loaded and the badge is hidden; with cover c, c is
            // loaded and the badge is shown.
            String path = CollectionUtil.isEmpty(item.getImages()) ? null : item.getImages().get(0);
            imgVideo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCover())) {
                //视频帖
                path = item.getCover();
                imgVideo.setVisibility(View.VISIBLE);
            }
            // Center-crop runs before the 5-pixel rounded corners, so the corners are cut on the
            // final cropped shape.
            Glide.with(mContext)
                    .load(path)
                    .apply(new RequestOptions().transform(
                            new MultiTransformation<>(new CenterCrop(), new RoundedCorners(5))
                    ))
                    //设置错误图片
                    .error(R.mipmap.ic_loading_pic)
                    .into(img);
        } catch (Exception e) {
        }
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        // Status 0 shows the pending label unselected, 1 hides the label, and 2 shows the rejected
        // label selected; any other value leaves the label as it was.
        if (item.getStatus() == 0) {
            tvState.setText("待审核");
            tvState.setSelected(false);
            tvState.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            tvState.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            tvState.setText("审核未通过");
            tvState.setSelected(true);
            tvState.setVisibility(View.VISIBLE);
        }
    }

}
