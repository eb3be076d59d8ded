/*
 * Binds GoodSkuBean items into item_uneffect_cart with only an image and the product name, and
 * attaches no listeners. The type field, 0 unless set by the three-argument constructor, chooses
 * which image URL is loaded.
 */
package com.jalnotor.wan.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class UneffectCartAdapter extends CommonAdapter<GoodSkuBean> {

    /**
     * The default 0 keeps the two-argument constructor on the SKU image branch.
     */
    int type = 0;

    public UneffectCartAdapter(Context context, List<GoodSkuBean> datas) {
        super(context,  R.layout.item_uneffect_cart, datas);
    }

    public UneffectCartAdapter(Context context, List<GoodSkuBean> datas, int type) {
        super(context,  R.layout.item_uneffect_cart, datas);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, GoodSkuBean goodsBean) {
        ImageView imgGoods = holder.getView(R.id.img_goods);
        // Center crop runs before the 10 px corner rounding, and the same options serve both
        // branches below.
        RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        // Type 0 loads getSkuImg; any other value loads the bean's imgPath.
        if (type == 0) {
            Glide.with(mContext)
                    .load(goodsBean.getSkuImg())
                    .apply(options)
                    .into(imgGoods);
        }else {
            Glide.with(mContext)
                    .load(goodsBean.getImgPath())
                    .apply(options)
                    .into(imgGoods);
        }
        holder.setText(R.id.tv_goods_name, goodsBean.getProductName());
    }
}
