/*
 * Starts an after-sale request for one order item. It shows the item from the skuBean extra and
 * offers a return choice and a refund choice. Each choice opens AfterSaleApplyActivity with the
 * same orderId and skuBean, plus a refundway of 1 for return or 2 for refund. The return choice is
 * hidden when the order state is 2, which leaves only the refund path.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.LogUtils;

public class AfterSaleApplyFirstActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    @BindView(R.id.tv_goods_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.item_sale_return)
    CommonItem itemSaleReturn;

    String orderId;
    int state;
    GoodSkuBean skuBean;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("申请售后");
        initGoBack();
        orderId = getIntent().getStringExtra("orderId");
        // A missing skuBean is not caught here. It surfaces inside initSku below, where the catch
        // logs it.
        skuBean = (GoodSkuBean) getIntent().getSerializableExtra("skuBean");
        // A missing orderState defaults to 2, which hides the return option. Any other value shows
        // it.
        state = getIntent().getIntExtra("orderState",2);
        itemSaleReturn.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        try {
            initSku(skuBean);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
    private void initSku(GoodSkuBean skuBean) throws Exception{
        // Crops and rounds in that order like the apply screen, but with a corner radius of 15.
        Glide.with(this).load(skuBean.getImgPath()).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(15)))).into(imgGoods);
        tvGoodsName.setText(skuBean.getProductName());
        tvQuantity.setText("x" + skuBean.getQuantity());
        tvPrice.setTextColor(getResources().getColor(R.color.txt_333));
        tvPrice.setText(getString(R.string.str_money, skuBean.getSalePrice()));
        tvSkuName.setText(skuBean.getSkuName());
    }
    @OnClick({R.id.item_sale_return,R.id.item_refund})
    public void onClick(View v) {
        // A repeated fast tap returns early and opens nothing.
        if (isClickFast(v)) {
            return;
        }
        try {
            switch (v.getId()) {
                case R.id.item_sale_return:
                    // refundway 1 makes the next screen a return application.
                    startActivity(new Intent(this,AfterSaleApplyActivity.class).putExtra("refundway",1)
                    .putExtra("orderId",orderId).putExtra("skuBean",skuBean));
                    break;
                case R.id.item_refund:
                    // refundway 2 makes the next screen a refund application, since that screen
                    // treats any value other than 1 as a refund.
                    startActivity(new Intent(this,AfterSaleApplyActivity.class).putExtra("refundway",2)
                            .putExtra("orderId",orderId).putExtra("skuBean",skuBean));
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_after_sale;
    }
}
