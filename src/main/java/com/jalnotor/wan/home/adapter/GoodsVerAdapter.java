/*
 * Binds vertical product cards from GoodsBean items into item_good_ver. Each card shows a presell
 * label only for product type 7, an image rounded only at the top and the name with an optional
 * colored tag. It also shows the sale price with a smaller first character and the struck-through
 * market price. Tapping a card opens GoodsDetailActivity with the bean's id as productId.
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

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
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

public class GoodsVerAdapter extends CommonAdapter<GoodsBean> {

    public GoodsVerAdapter(Context context, List<GoodsBean> datas) {
        super(context,  R.layout.item_good_ver, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean goodsBean) {
        // The label is set both ways on every bind, so a recycled view never keeps it from an
        // earlier product.
        holder.getView(R.id.tv_presell).setVisibility(goodsBean.getProductType() == 7 ? View.VISIBLE : View.GONE);
        ImageView imgGoods = holder.getView(R.id.img_goods);
        GlideApp.with(mContext)
                .load(goodsBean.getProductImg())
                .transform(new GranularRoundedCorners(10, 10, 0, 0))
                .into(imgGoods);
        // Tag texts and colors are matched by index; an empty tag name leaves both lists empty.
        List<String> list = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsBean.getTagname())) {
            list.add(goodsBean.getTagname());
            // Color.parseColor throws IllegalArgumentException on an unparseable string, which
            // would stop the bind.
            list2.add(Color.parseColor(goodsBean.getColor()));
        }
        TagTextView textView = holder.getView(R.id.tv_goods_name);
        textView.setContentAndTag(goodsBean.getProductName(),list,list2);
        String price = mContext.getString(R.string.double_money_2, Double.valueOf(goodsBean.getSalePrice()));
        SpannableStringBuilder style = new SpannableStringBuilder(price);
        // Only the character at index 0 gets the sp_10 size; the rest of the price keeps the
        // view's size.
        style.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.sp_10)),
                0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 设置指定位置文字的大小
        holder.setText(R.id.tv_goods_price, style);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        tvDiscount.setText(mContext.getString(R.string.str_money, goodsBean.getMarketPrice()));
        // setFlags overwrites existing paint flags, hence anti-aliasing is set again with the
        // strike-through.
        tvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick())return;
                mContext.startActivity(new Intent(mContext,GoodsDetailActivity.class)
                        .putExtra("productId",goodsBean.getId()));
            }
        });
    }
}
