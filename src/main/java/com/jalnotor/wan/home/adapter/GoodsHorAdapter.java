/*
 * Binds horizontal product cards from GoodsBean items into item_hor_goods. Each card shows a
 * center-cropped image with rounded corners, the name with an optional colored tag, the sale price
 * with a smaller first character and the struck-through market price. Tapping a card opens
 * GoodsDetailActivity with the bean's id as productId.
 */
package com.jalnotor.wan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.view.TagTextView;
import com.obridor.baselib.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class GoodsHorAdapter extends CommonAdapter<GoodsBean> {

    public GoodsHorAdapter(Context context, List<GoodsBean> datas) {
        super(context,  R.layout.item_hor_goods, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean goodsBean) {
        ImageView imgGoods = holder.getView(R.id.img_goods);
        GlideApp.with(mContext)
                .load(goodsBean.getProductImg())
                .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10))))
                .into(imgGoods);
        // Parallel lists for TagTextView, pairing tag text and color by index; with no tag name
        // both stay empty and the name shows without a tag.
        List<String> list = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsBean.getTagname())) {
            list.add(goodsBean.getTagname());
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so a
            // non-empty tag name needs a valid color with it.
            list2.add(Color.parseColor(goodsBean.getColor()));
        }
        TagTextView textView = holder.getView(R.id.tv_goods_name);
        textView.setContentAndTag(goodsBean.getProductName(),list,list2);
        String price = mContext.getString(R.string.double_money_2, Double.valueOf(goodsBean.getSalePrice()));
        SpannableStringBuilder style = new SpannableStringBuilder(price);
        // The span covers index 0 to 1, so only the first character of the formatted price is
        // drawn at the sp_10 size while the rest keeps the view's own size.
        style.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置指定位置文字的大小
        holder.setText(R.id.tv_goods_price, style);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        tvDiscount.setText(mContext.getString(R.string.str_money, goodsBean.getMarketPrice()));
        // setFlags replaces the whole flag set, so anti-aliasing has to be listed again next to
        // the strike-through.
        tvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //添加删除线
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps reported by ToolUtils.isFastClick are dropped so the detail screen
                // opens once.
                if (ToolUtils.isFastClick())return;
                mContext.startActivity(new Intent(mContext,GoodsDetailActivity.class)
                        .putExtra("productId",goodsBean.getId()));
            }
        });
    }
}
