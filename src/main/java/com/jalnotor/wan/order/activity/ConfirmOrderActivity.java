/*
 * Shows an order-confirmation screen for the SKUs passed in the launching intent and turns them
 * into a paid order. Each presenter call carries one of the request-code constants, and onSuc
 * routes each result by that code. On open the screen loads pay methods, the default address and
 * coupons; the address then triggers a freight lookup, and every result feeds refreshPrice through
 * shared fields such as freightMoney, coupon and payType. Commit sends confirmOrder, whose result
 * is parsed into orderBean and passed to toPay; toPay either finishes for offline payment, opens a
 * password dialog, or calls payOrder directly, and the PAY_ORDER result opens a success screen or
 * the Alipay or WeChat flow.
 */
package com.jalnotor.wan.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.base.bean.WXPayBean;
import com.jalnotor.wan.coupon.bean.CouponBean;
import com.jalnotor.wan.coupon.dialog.CouponDialog;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.mine.activity.AddressActivity;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.jalnotor.wan.order.adapter.ConfirmOrderAdapter;
import com.jalnotor.wan.order.bean.OrderBean;
import com.jalnotor.wan.order.bean.TeamOrderBean;
import com.jalnotor.wan.order.view.ChoosePayWayDialog;
import com.jalnotor.wan.order.view.PayPsdDialog;
import com.jalnotor.wan.util.PayUtils;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    //获取支付方式
    private static final int PAY_WAY = 0;
    //获取默认地址
    private static final int GET_ADDRESS = 1;
    //获取商品邮费
    private static final int GET_FREIGHT = 2;
    //确认订单
    private static final int CONFIRM_ORDER = 3;
    //支付
    private static final int PAY_ORDER = 4;
    //获取优惠卷
    private static final int COUPON = 5;
    //全场满减
    private static final int GET_FULLCUT = 6;
    /**
     * These codes and the ones above must stay distinct, because onSuc tells results apart only by
     * this number.
     */
    private static final int GET_POINT_SWITCH = 8;
    private static final int DELETE = 11;
    private static final int DELETE_CART = 43;
    @BindView(R.id.item_address)
    CommonItem itemAddress;
    @BindView(R.id.item_pay_way)
    CommonItem itemPayWay;
    @BindView(R.id.item_coupon)
    CommonItem itemCoupon;
    @BindView(R.id.item_goods_money)
    CommonItem itemGoodsMoney;
    @BindView(R.id.item_freight)
    CommonItem itemFreight;
    @BindView(R.id.item_all)
    CommonItem itemAllMoney;
    @BindView(R.id.item_point)
    CommonItem itemPoint;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    //统一下单后生成的订单
    OrderBean orderBean;

    ConfirmOrderAdapter adapter;

    /**
     * Filled from the PAY_WAY result and handed to ChoosePayWayDialog. It stays empty if that
     * request fails.
     */
    List<ValuesBean> payWays;

    /**
     * Comes from the intent extra. It is read by refreshPrice, getSkuAndNum and the PAY_ORDER
     * branch, which uses only its first element.
     */
    List<GoodSkuBean> skuBeans;

    /**
     * Read once in onCreate. The password checks in onclick and toPay use this copy, so a password
     * set later on another screen is not seen until the activity is recreated.
     */
    UserBean userBean;

    //支付类型
    String payType;
    //运费金额
    double freightMoney = 0.0d;
    //商品总金额
    double allGoodsMoney = 0d;
    //商品总计
    double allMoney = 0d;
    //商品总积分
    double allGoodsPoint = 0d;
    //拼团订单id
    String teamOrderId = "0";
    //满减金额
    double dFullCut = 0d;
    //积分抵扣的金额
    double pointMoney = 0d;
    int pointId;
    int points;
    int teamId;
    //商品类型
    int productType;
    int isTeam;
    String strCartIds;
    //从购物车下单时的购物车ids
    String shopCartIds;
    //优惠券id
    int boundId;
    //地址id
    int addressId;
    int barId;
    //优惠券
    List<CouponBean> coupons;
    //当前选中的优惠券
    CouponBean coupon;
    //支付密码弹框
    PayPsdDialog payPsdDialog;
    /**
     * Holds the live instance from onCreate until onDestroy clears it, so it is null at any other
     * time.
     */
    public static Activity activity;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_confirm_order;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("确认订单");
        initGoBack();
        activity = this;
        // Any exception during setup is only logged. The screen can then stay partly initialised,
        // for example with no adapter or with totals not drawn.
        try {
            userBean = UserManager.sharedInstance(this).getCurrentLoginUser();

            payWays = new ArrayList<>();
            coupons = new ArrayList<>();

            // This is an unchecked cast of the extra. If the extra is absent, skuBeans is null and
            // refreshPrice throws, which the catch below logs.
            skuBeans = (List<GoodSkuBean>) getIntent().getSerializableExtra("skuBeans");
            // getStringExtra returns null when the extra is absent, so this can replace the "0"
            // default with null.
            teamOrderId = getIntent().getStringExtra("teamOrderId");
            // The same "shopCartIds" extra is read into both strCartIds and shopCartIds.
            strCartIds = getIntent().getStringExtra("shopCartIds");
            teamId = getIntent().getIntExtra("teamId", 0);
            productType = getIntent().getIntExtra("productType", 0);
            shopCartIds = getIntent().getStringExtra("shopCartIds");
            //可用支付方式
            presenter.getPayWay(PAY_WAY);
            // At start, coupons are requested only for product type 1. The adapter's onRefresh
            // below requests them for every type.
            if (productType == 1) {
                presenter.getOrderBounds(COUPON, getSkuAndNum(true));
            }

            // Whenever the adapter reports a change, totals are recomputed from skuBeans and the
            // coupon list is requested again with the current ids and quantities.
            adapter = new ConfirmOrderAdapter(this, skuBeans, 0, new ConfirmOrderAdapter.OnChangeListener() {
                @Override
                public void onRefresh() {
                    try {
                        refreshPrice();
                        presenter.getOrderBounds(COUPON, getSkuAndNum(true));
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }

                @Override
                public void onAfter(GoodSkuBean bean) {

                }
            });

            rvGoods.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            rvGoods.setAdapter(adapter);
            //默认地址
            presenter.addressOperation(GET_ADDRESS, 4, null);
            // Draws the first totals while freightMoney is still 0. The GET_FREIGHT result redraws
            // them later.
            refreshPrice();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * 拼接skuid和数量
     */
    private String getSkuAndNum(boolean isOrder) throws Exception {
        // The server parameter is absent for an empty list. The isOrder flag does not change the
        // output.
        if (CollectionUtil.isEmpty(skuBeans)) {
            return null;
        }
        // For example, ids 12 and 30 with quantities 2 and 1 build "[[12,2],[30,1]," before the
        // trailing comma is removed, and the method returns "[[12,2],[30,1]]".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (GoodSkuBean skuBean : skuBeans) {
            stringBuffer.append("[" + skuBean.getId() + "," + skuBean.getQuantity());
            stringBuffer.append("],");
        }

        // Because the list is non-empty here, the last character is always the comma appended
        // after the final pair.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        stringBuffer.append("]");

        return stringBuffer.toString();
    }

    /**
     * 刷新金额
     */
    private void refreshPrice() throws Exception {
        // Both totals are reset so each call recomputes them from scratch instead of adding to the
        // previous result.
        allGoodsMoney = 0d;
        allGoodsPoint = 0d;
        for (GoodSkuBean goodSkuBean : skuBeans) {
            // Product type 5 sums points (point × quantity) instead of money, so such an order has
            // allGoodsMoney of 0.
            if (productType == 5) {
                allGoodsPoint = allGoodsPoint + goodSkuBean.getPoint() * goodSkuBean.getQuantity();
            } else {
                allGoodsMoney = allGoodsMoney + Double.valueOf(goodSkuBean.getSalePrice()) * goodSkuBean.getQuantity();
            }
        }
        // For example, goods 100 plus freight 10, minus full-cut 0 and point money 0, gives 110. A
        // selected 20 coupon below then brings it to 90.
        allMoney = allGoodsMoney + freightMoney - dFullCut-pointMoney;
        if (coupon != null) {
            allMoney = allMoney - Double.valueOf(coupon.getBonus_amount());
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder spannableAllStringBuilder = new SpannableStringBuilder();
        // A zero money total is omitted, so a points-only order shows just the points, and "+"
        // appears only when both money and points are shown.
        if (allGoodsMoney != 0d) {
            spannableStringBuilder.append(getString(R.string.double_money_2, allGoodsMoney));
            if (allGoodsPoint != 0d) {
                spannableStringBuilder.append("+");
            }
        }
        if (allMoney != 0d) {
            // A negative total is clamped inside the non-zero branch. For example, goods 15 with a
            // 20 coupon gives -5, and "0.00"-style money is shown, formatted by double_money_2.
            if(allMoney<0d){
                allMoney=0d;
            }
            spannableAllStringBuilder.append(getString(R.string.double_money_2, allMoney));
            if (allGoodsPoint != 0d) {
                spannableAllStringBuilder.append("+");
            }
        }

        if (allGoodsPoint != 0d) {
            spannableStringBuilder.append(getString(R.string.point_doule_2, allGoodsPoint));
            spannableAllStringBuilder.append(getString(R.string.point_doule_2, allGoodsPoint));
        }
        itemGoodsMoney.rightText.setText(spannableStringBuilder.toString());
        itemAllMoney.rightText.setText(spannableAllStringBuilder.toString());
        // The prefix "需支付：" is exactly 4 characters, so spans starting at index 4 colour and
        // enlarge only the amount. If the prefix changes, these offsets must change with it.
        SpannableStringBuilder builder = new SpannableStringBuilder("需支付：" + spannableAllStringBuilder.toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_red));
        builder.setSpan(redSpan, 4, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_18)), 4, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNeedPay.setText(builder);
    }

    @Override
    public void onSuc(int requestCode, Object resultobj) {
        super.onSuc(requestCode, resultobj);
        // The first returned method becomes the default payType, so commit can proceed without the
        // user opening the dialog.
        if (requestCode == PAY_WAY) {
            try {
                payWays.clear();
                List<ValuesBean> temp = (List<ValuesBean>) ToolUtils.returnObj(resultobj,
                        new TypeToken<List<ValuesBean>>() {
                        }.getType());
                if (!CollectionUtil.isEmpty(temp)) {
                    payWays.addAll(temp);
                    payType = temp.get(0).getPayType();
                    itemPayWay.rightText.setText(temp.get(0).getName());
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == GET_ADDRESS) {
            // The loop does not break, so if several addresses are flagged default, the last one
            // wins. With none, initAddress(null) returns early and addressId stays 0, which blocks
            // commit.
            try {
                PageBean result = (PageBean) ToolUtils.returnObj(resultobj, new TypeToken<PageBean<AddressBean>>() {
                }.getType());
                AddressBean defBean = null;
                if (!CollectionUtil.isEmpty(result.getList())) {
                    for (AddressBean bean : (List<AddressBean>) result.getList()) {
                        if (bean.getIs_default() == 1) {
                            defBean = bean;
                        }
                    }
                }
                initAddress(defBean);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == GET_FREIGHT) {
            try {
                // The freight arrives as a string. A parse failure is logged and the previous
                // freightMoney is kept.
                freightMoney = Double.valueOf((String) resultobj);
                itemFreight.rightText.setText(getString(R.string.double_money_2, freightMoney));
                refreshPrice();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == CONFIRM_ORDER) {
            try {
                // The cart deletion is sent before the order JSON is parsed. Its DELETE_CART
                // result nulls shopCartIds, so a second order from this screen does not delete the
                // cart again.
                if (!TextUtils.isEmpty(shopCartIds)) {
                    //从购物车下单需要删除购物车
                    presenter.shopCartSettings(DELETE_CART, "empty_delete_baby", shopCartIds, 0);
                }
                String res = (String) resultobj;
                // Kept in a field because the PAY_ORDER branch and the payment callbacks read the
                // order id and payment from it.
                orderBean = Utils.fromJson(res, OrderBean.class);
                //订单生成
                toPay(orderBean);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == PAY_ORDER) {
            try {
                // Group-buy success screens describe only the first SKU.
                GoodSkuBean skuBean = skuBeans.get(0);
                try{
                // Closes the password dialog, if one was opened, before the result is handled.
                // Errors from dismiss are swallowed.
                if (payPsdDialog != null) {
                    payPsdDialog.dismiss();
                }}catch (Exception e){
                }
                if (TextUtils.isEmpty(payType)) {
                    return;
                }
                // Balance, interest and zero-payment orders are already settled by payOrder. The
                // screen moves to the success page and finishes.
                if (payType.equals("balance") || payType.equals("interest") || orderBean.getPayment() == 0.0) {
                    if (productType != 3) {
                        startActivity(new Intent(ConfirmOrderActivity.this, PaySucActivity.class)
                                .putExtra("orderId", orderBean.getOrderId()));
                    } else {
                        // For product type 3, the PAY_ORDER result itself is parsed as a
                        // TeamOrderBean, and its id is passed as the order id.
                        TeamOrderBean teamOrderBean = (TeamOrderBean) ToolUtils.returnObj(resultobj, TeamOrderBean.class);
                        startActivity(new Intent(ConfirmOrderActivity.this, GroupSucActivity.class)
                                .putExtra("teamOrderId", teamOrderId)
                                .putExtra("type", 1)
                                .putExtra("orderId", teamOrderBean.getId())
                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                .putExtra("imgPath", skuBean.getSkuImg())
                                .putExtra("productName", skuBean.getProductName()));
                    }
                    finish();
                    return;
                } else if (payType.equals("alipay")) {
                    // For Alipay, the result string is handed to PayUtils.payAli, and nothing
                    // happens if it is empty.
                    String result = (String) resultobj;
                    if (!TextUtils.isEmpty(result)) {
                        PayUtils.payAli(ConfirmOrderActivity.this, result, new PayUtils.OnPayResultListener() {
                            @Override
                            public void onAlipay(Map<String, String> result) {
                                String resultInfo = result.get("result");
                                String resultStatus = result.get("resultStatus");
                                String memo = result.get("memo");
                                // "9000" is the Alipay SDK success status. Any other status toasts
                                // the memo and leaves this screen open so the user can retry.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    if (productType != 3) {
                                        startActivity(new Intent(ConfirmOrderActivity.this, PaySucActivity.class)
                                                .putExtra("orderId", orderBean.getOrderId()));
                                        finish();
                                    } else {
                                        startActivity(new Intent(ConfirmOrderActivity.this, GroupSucActivity.class)
                                                .putExtra("teamOrderId", teamOrderId)
                                                .putExtra("type", 1)
                                                .putExtra("orderId", orderBean.getOrderId())
                                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                                .putExtra("imgPath", skuBean.getSkuImg())
                                                .putExtra("productName", skuBean.getProductName()));
                                        finish();
                                    }
                                } else {
                                    toast(memo);
                                }
                            }
                        });
                    }
                } else if (payType.equals("wechatApp")) {
                    // For WeChat, the payload is parsed into WXPayBean. The query-style string
                    // carries type 4 with group fields for product type 3, and type 5 otherwise.
                    // This activity is not finished here.
                    WXPayBean wxPayBean = (WXPayBean) ToolUtils.returnObj(resultobj, WXPayBean.class);
                    SpannableStringBuilder param = new SpannableStringBuilder();
                    if (productType == 3) {
                        param.append("type=4&orderId=" + orderBean.getOrderId() + "&teamOrderId=" + teamOrderId +
                                "&productId=" + skuBean.getProductId() + "&imgPath=" + skuBean.getSkuImg() + "&productName=" + skuBean.getProductName());
                    } else {
                        param.append("type=5&orderId=" + orderBean.getOrderId());
                    }

                    PayUtils.payWechat(ConfirmOrderActivity.this, wxPayBean, param.toString());
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == COUPON) {
            try {
                // coupons is cleared before each refill, so repeated requests never accumulate
                // entries.
                List<CouponBean> list = (List<CouponBean>) ToolUtils.returnObj(resultobj, new TypeToken<List<CouponBean>>() {
                }.getType());
                coupons.clear();
                if (CollectionUtil.isEmpty(list)) {
                    itemCoupon.rightText.setText("暂无可用优惠券");
                } else {
                    coupons.addAll(list);
                    itemCoupon.rightText.setText(list.size() + "张可用");
                    // The coupon item is enabled only once a non-empty list arrives.
                    itemCoupon.setEnabled(true);
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (requestCode == DELETE_CART) {
            try {
                shopCartIds = null;
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * A null address is ignored. Otherwise the id is stored for commit, and freight for the new
     * address is requested, whose result redraws totals.
     */
    private void initAddress(AddressBean bean) {
        if (bean == null) {
            return;
        }
        try {
            addressId = bean.getId();
            // The false flag produces the same string as true.
            presenter.getFreight(GET_FREIGHT, getSkuAndNum(false), addressId);
            itemAddress.leftImg1.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_icon_dizhi2));
            itemAddress.titleTv.setVisibility(View.VISIBLE);
            itemAddress.titleTv.setText(bean.getReceiverName() + "   " + bean.getReceiverPhone());
            itemAddress.hint.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
            itemAddress.hint.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.item_address, R.id.item_pay_way, R.id.item_coupon, R.id.tv_commit})
    public void onclick(View v) {
        // Repeated taps that isClickFast reports as too quick are dropped.
        if (isClickFast(v)) {
            return;
        }
        try {
            switch (v.getId()) {
                case R.id.item_address:
                    // The request code is GET_ADDRESS (1), which is what onActivityResult checks.
                    startActivityForResult(new Intent(ConfirmOrderActivity.this, AddressActivity.class).putExtra("type", 1), GET_ADDRESS);
                    break;
                case R.id.item_pay_way:
                    ChoosePayWayDialog dialog = new ChoosePayWayDialog(ConfirmOrderActivity.this, payWays, payType, new ChoosePayWayDialog.OnChoosePayListener() {
                        @Override
                        public void onClick(ValuesBean bean) {
                            itemPayWay.rightText.setText(bean.getName());
                            payType = bean.getPayType();
                        }
                    });
                    dialog.setTvTitle("请选择支付方式");
                    dialog.show();
                    break;
                case R.id.item_coupon:
                    // Choosing null clears the coupon and restores the count text. boundId is what
                    // confirmOrder sends, and 0 means no coupon.
                    new CouponDialog(this, coupons, new CouponDialog.OnSureListener() {
                        @Override
                        public void onClick(CouponBean bean) {
                            try {
                                if (bean != null) {
                                    boundId = bean.getId();
                                    coupon = bean;
                                    itemCoupon.rightText.setText("-" + getString(R.string.str_money, bean.getBonus_amount()));
                                    refreshPrice();
                                } else {
                                    boundId = 0;
                                    coupon = null;
                                    itemCoupon.rightText.setText(coupons.size() + "张可用");
                                    refreshPrice();
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                            }
                        }
                    }, 2).show();
                    break;
                case R.id.tv_commit:
                    // An addressId of 0 means no address has been loaded or chosen yet.
                    if (addressId == 0) {
                        toast("请选择地址");
                        return;
                    }
                    if (TextUtils.isEmpty(payType)) {
                        toast("请先选择支付方式");
                        return;
                    }
                    // A trade-password value other than 1 sends the user to set one before a
                    // balance or interest order is created.
                    if ((payType.equals("balance") || payType.equals("interest"))) {
                        if (userBean.getTradePassword() != 1) {
                            toast("请先设置支付密码");
                            startActivity(new Intent(this, ChangePayPsdActivity.class));
                            return;
                        }
                    }
                    // The result returns as CONFIRM_ORDER in onSuc, which continues with toPay.
                    presenter.confirmOrder(CONFIRM_ORDER, getSkuAndNum(true), addressId, teamOrderId, teamId, edRemark.getText().toString(), boundId);
                    break;
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 is GET_ADDRESS. resultCode is not checked, so any return that carries data
        // is used.
        if (requestCode == 1 && data != null) {
            try {
                initAddress((AddressBean) data.getSerializableExtra("address"));
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * 下单成功唤起支付
     */
    private void toPay(OrderBean bean) throws Exception {
        // The order was already created on the server, so each early return here leaves it unpaid.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(payType)) {
            toast("请选择支付方式");
            return;
        }
        // Offline payment needs no further call, so the screen closes right after creating the
        // order.
        if (payType.equals("offline")) {
            toast("订单已生成，请尽快在线下完成支付");
            finish();
            return;
        } else {
            // Because of operator precedence, a zero payment takes this branch for any pay type.
            // Unless it is a nonzero interest payment, it also switches payType to "balance" before
            // the password dialog opens.
            if (!TextUtils.isEmpty(payType) && (payType.equals("balance") || payType.equals("interest")) || bean.getPayment() == 0.0) {
                if (!payType.equals("interest") || bean.getPayment() == 0.0) {
                    payType = "balance";
                }
                // Without a trade password, the dialog is skipped and the user is sent to set one,
                // so the created order is not paid from this screen.
                if (userBean.getTradePassword() == 1) {
                    payPsdDialog = new PayPsdDialog(this, "支付", String.valueOf(bean.getPayment()),
                            new PayPsdDialog.OnFinishListener() {
                                @Override
                                public void onInputFinishListener(String psd) {
                                    // Uses the payType field at the time the password is entered,
                                    // which the lines above set to "balance" unless it is a
                                    // nonzero interest payment.
                                    presenter.payOrder(PAY_ORDER, bean.getOrderId(), payType, psd);
                                }
                            });
                    payPsdDialog.show();
                } else {
                    startActivity(new Intent(this, ChangePayPsdActivity.class));
                }
            } else {
                // Remaining types, such as alipay and wechatApp, are paid without a password. The
                // returned payload is handled in the PAY_ORDER branch.
                presenter.payOrder(PAY_ORDER, bean.getOrderId(), payType, "");
            }
        }
    }

    @Override
    public void onFail(String requestCode, String msg) {
        // After any failed request, the password input is cleared while its dialog stays open, so
        // the user can re-enter it.
        super.onFail(requestCode, msg);
        try {
            if (payPsdDialog!=null){
                payPsdDialog.clear();
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is released here so it does not outlive this screen.
        if (activity != null) {
            activity = null;
        }
    }
}
