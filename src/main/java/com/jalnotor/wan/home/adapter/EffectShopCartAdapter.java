/*
 * Binds shopping-cart rows from GoodSkuBean items into item_cart and reports selection and
 * quantity changes through OnChangeQuantityListener. The type field is fixed at construction and
 * picks the row mode in convert. Type 0 shows the quantity stepper, checkbox and SKU details. Any
 * other value hides the stepper and SKU name, and shows the checkbox only while isShowCb is true.
 * Each bind writes checkbox changes back into the bean and keeps a per-row counter, seeded from
 * the bean's quantity, that the plus and minus buttons move and report.
 */
package com.jalnotor.wan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.activity.GoodsDetailActivity;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class EffectShopCartAdapter extends CommonAdapter<GoodSkuBean> {

    OnChangeQuantityListener listener;
    /**
     * Row mode: 0 is the editable cart row and any other value the reduced product row; the
     * three-argument constructor sets 0.
     */
    int type;
    boolean isShowCb;

    public boolean isShowCb() {
        return isShowCb;
    }

    public void setShowCb(boolean showCb) {
        // Takes effect only when rows are bound again, since convert reads isShowCb only during
        // binding.
        isShowCb = showCb;
    }

    public EffectShopCartAdapter(Context context, List<GoodSkuBean> datas, OnChangeQuantityListener listener) {
        super(context,  R.layout.item_cart, datas);
        this.listener = listener;
        type = 0;
    }

    public EffectShopCartAdapter(Context context, List<GoodSkuBean> datas, OnChangeQuantityListener listener, int type) {
        super(context,  R.layout.item_cart, datas);
        this.listener = listener;
        this.type = type;
    }

    /**
     * checkListener passes nothing, so the receiver must read the selection from the beans;
     * changeQuantityListener receives the new absolute count, not a delta.
     */
    public interface OnChangeQuantityListener{
        void checkListener();
        void changeQuantityListener(GoodSkuBean skuBean, int quantity);
    }

    @Override
    public void convert(ViewHolder holder, GoodSkuBean goodsBean) {
        ImageView imgGoods = holder.getView(R.id.img_goods);
        holder.setText(R.id.tv_goods_price, mContext.getString(R.string.str_money, goodsBean.getSalePrice()));
        TextView tvReduce = holder.getView(R.id.tv_reduce);
        View llNum = holder.getView(R.id.ll_num);
        TextView tvAdd = holder.getView(R.id.tv_add);
        TextView tvNum = holder.getView(R.id.tv_num);
        CheckBox cbSelect = holder.getView(R.id.cb);
        // The two branches differ in the image source and in the id sent as productId: getSkuImg
        // and getProductId here, getProductImg and getId below.
        if (type == 0){
            llNum.setVisibility(View.VISIBLE);
            cbSelect.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(goodsBean.getSkuImg())
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10))))
                    .into(imgGoods);
            holder.setText(R.id.tv_goods_name, goodsBean.getProductName());
            holder.setText(R.id.tv_sku_name, goodsBean.getSkuName());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ToolUtils.isFastClick reports a repeat tap, so one quick
                    // double tap starts the detail screen only once.
                    if (ToolUtils.isFastClick())return;
                    mContext.startActivity(new Intent(mContext,GoodsDetailActivity.class)
                            .putExtra("productId",goodsBean.getProductId()));
                }
            });
        }else {
            Glide.with(mContext)
                    .load(goodsBean.getProductImg())
                    .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10))))
                    .into(imgGoods);
            holder.setText(R.id.tv_goods_name, goodsBean.getProductName());
            holder.getView(R.id.tv_sku_name).setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            if (isShowCb){
                cbSelect.setVisibility(View.VISIBLE);
            }else {
                cbSelect.setVisibility(View.GONE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolUtils.isFastClick())return;
                    mContext.startActivity(new Intent(mContext,GoodsDetailActivity.class)
                            .putExtra("productId",goodsBean.getId()));
                }
            });
        }
        // detach the listener of a recycled view before restoring the checked state
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(goodsBean.isSelected());
        // Writing the state back into the bean is what lets the restore above show the right check
        // when the row is rebound.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                goodsBean.setSelected(isChecked);
                if (listener != null)listener.checkListener();
            }
        });

        //规格数量
        int[] quantity = {goodsBean.getQuantity()};
        tvNum.setText(""+quantity[0]);

        //数量点击
        tvReduce.setEnabled(true);
        // One-element arrays let the anonymous listeners change the counter, because captured
        // locals must be effectively final; the counter is reseeded from the bean's quantity on
        // every bind.
        final int[] count = {quantity[0]};
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local counter changes and is reported; tvNum is set only during
                // binding.
                count[0]++;
                tvReduce.setEnabled(true);
                if (listener != null)listener.changeQuantityListener(goodsBean, count[0]);
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity floors at 1: from 3, taps report 2, then 1, and the next tap only
                // disables the minus button, which plus or the next bind re-enables.
                if (count[0] == 1){
                    tvReduce.setEnabled(false);
                }else {
                    count[0]--;
                    if (listener != null)listener.changeQuantityListener(goodsBean, count[0]);
                }
            }
        });
    }
}
