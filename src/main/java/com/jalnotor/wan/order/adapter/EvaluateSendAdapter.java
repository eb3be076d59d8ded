/*
 * Builds one row per purchased item for writing a review: a star rating, a text field and an
 * editable picture grid. Every change the user makes is written straight back into that row's
 * GoodSkuBean, so the host reads the results from its own list. Picture picking and deletion are
 * handed to the host through onChoosePicListener, which receives the item or its row position.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.GridAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.widget.NoScrollGridView;

import java.util.List;

public class EvaluateSendAdapter extends CommonAdapter<GoodSkuBean> {

    /**
     * Host callback, and it may be null; every call through it checks for null first.
     */
    onChoosePicListener listener;
    /**
     * Chosen by the host; the value 8 hides the rating block for every row.
     */
    int status;


    public EvaluateSendAdapter(Context context, List<GoodSkuBean> datas, int status, onChoosePicListener listener) {
        super(context, R.layout.item_send_evaluate, datas);
        this.status = status;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, GoodSkuBean item) {
        RatingBar ratingBar = holder.getView(R.id.ratingbar_item);
        View llRat = holder.getView(R.id.ll_rat);
        if (status == 8) {
            llRat.setVisibility(View.GONE);
        } else {
            llRat.setVisibility(View.VISIBLE);
        }
        // The new listener must be in place before setRating below. Otherwise the listener from
        // this view's previous bind, still tied to the old item, would receive the new item's
        // rating and overwrite the old item.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                item.setRatNum(rating);
            }
        });
        // Restores the item's saved rating. Through the listener above, this only writes the same
        // value back to the same item.
        ratingBar.setRating(item.getRatNum());
        ImageView img = holder.getView(R.id.img_goods);
        Glide.with(mContext)
                .load(item.getImgPath())
                .apply(new RequestOptions()
                        .transform(
                                new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners(10))
                        )
                )
                .into(img);
        holder.setText(R.id.tv_goods_name, item.getProductName());
        holder.setText(R.id.tv_sku_name, item.getSkuName());

        EditText edContent = holder.getView(R.id.ed_content);
        // Removes the watcher left by the previous bind before the text is restored. Otherwise the
        // restore, and later typing, would also update the item that row held before.
        if (edContent.getTag() != null && edContent.getTag() instanceof TextWatcher) {
            edContent.removeTextChangedListener((TextWatcher) edContent.getTag());
            edContent.clearFocus();
        }
        edContent.setText(item.getContent());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the whole current text, not just the change, so the item always holds
                // exactly what the field shows.
                item.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edContent.addTextChangedListener(textWatcher);
        // Keeps this watcher on the view so the next bind of this view can find it and remove it.
        edContent.setTag(textWatcher);
        NoScrollGridView gridView = holder.getView(R.id.gv_pic);
        // The grid works directly on the item's own list of review pictures. An upload request
        // passes the whole item to the host, so the host knows which item to add a picture to.
        GridAdapter goodsGridAdapter = new GridAdapter(item.getEvaluateImgs(), mContext, true,
                new GridAdapter.UpdateListener() {
                    @Override
                    public void onUpload() {
                        if (listener != null) {
                            listener.update(item);
                        }
                    }
                }, 9, new GridAdapter.DeleteListener() {
            @Override
            public void del(int position) {
                if (listener != null) {
                    // The row position is read when the delete happens, not at bind time, and is
                    // sent with the picture's index inside the grid.
                    listener.del(getPosition(holder), position);
                }
            }
        });
        gridView.setAdapter(goodsGridAdapter);
    }

    public interface onChoosePicListener {
        void update(GoodSkuBean goodSkuBean);

        void del(int position, int pos);
    }
}
