/*
 * Lists the goods lines of an order in one of three modes that the host chooses when it builds the
 * adapter. The mode decides which image field is loaded, how the price is formatted and whether
 * each row's after-sale button may appear. A tap on that button is passed to the host through
 * OnChangeListener.onAfter.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.view.View;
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
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class ConfirmOrderAdapter extends CommonAdapter<GoodSkuBean> {
    /**
     * Display modes passed in as type: CONFIRM for the order being confirmed, ORDER for an
     * existing order, and CAN_AFTER for an order whose goods may be sent to after-sale.
     */
    public static final int CONFIRM = 0;
    public static final int ORDER = 1;
    public static final int CAN_AFTER = 2;
    /**
     * Fixed for the adapter's lifetime, and read on every bind.
     */
    int type;
    OnChangeListener listener;

    public ConfirmOrderAdapter(Context context, List<GoodSkuBean> datas, int type, OnChangeListener listener) {
        super(context, R.layout.item_order_goods, datas);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, GoodSkuBean item) {
        ImageView img = holder.getView(R.id.img_goods);
        View btn = holder.getView(R.id.btn1);
        RequestOptions options = new RequestOptions()
                .transform(
                        new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(15))
                );

        // In confirm mode the picture comes from the SKU image; the other modes use the item's
        // image path.
        if (type == CONFIRM) {
            Glide.with(mContext)
                    .load(item.getSkuImg())
                    .apply(options)
                    .into(img);
        } else {
            Glide.with(mContext)
                    .load(item.getImgPath())
                    .apply(options)
                    .into(img);
        }
        holder.setText(R.id.tv_goods_name, item.getProductName());
        holder.setText(R.id.tv_sku_name, item.getSkuName());
        if (type == ORDER || type == CAN_AFTER) {
            StringBuffer stringBuffer = new StringBuffer();
            Double salePrice = Double.valueOf(item.getSalePrice());
            // A price of zero leaves the price text empty, so a line priced 0 shows no amount at
            // all in these two modes.
            if (salePrice != 0) {
                stringBuffer.append(mContext.getString(R.string.double_money_2,salePrice));
            }
            holder.setText(R.id.tv_goods_price, stringBuffer);
        } else {
            // Only in confirm mode: a product type of 5 shows the item's points in place of a
            // money amount.
            if (item.getProductType() == 5) {//积分商品显示积分
                holder.setText(R.id.tv_goods_price, mContext.getString(R.string.point_doule_2, Double.valueOf(item.getPoint())));
            } else {
                holder.setText(R.id.tv_goods_price, mContext.getString(R.string.str_money, item.getSalePrice()));
            }
        }
        holder.setText(R.id.tv_quantity, "x" + item.getQuantity());
        if (type == CAN_AFTER) {
            // The button shows only when isRefund is 0. Every other mode hides it, so a recycled
            // row never keeps a button from another mode.
            btn.setVisibility(item.getIsRefund() == 0 ? View.VISIBLE : View.GONE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ToolUtils.isFastClick()){
                        return;
                    }
                    if (listener != null) {
                        listener.onAfter(item);
                    }
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks to the host. Only onAfter is triggered here, with the row's item, from the
     * after-sale button.
     */
    public interface OnChangeListener {
        void onRefresh();

        void onAfter(GoodSkuBean skuBean);
    }

}
