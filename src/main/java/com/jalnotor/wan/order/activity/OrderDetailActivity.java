/*
 * Shows one order's details and offers the actions that fit its status. onResume asks the
 * presenter for the details under the DETAIL tag. onSuc routes every response by its tag, and
 * initView redraws the screen from the resulting OrderBean. initView hides all four buttons and
 * then reveals and wires the ones the status needs through setText and btnClick, which uses each
 * button's label as its action key. Payment runs across several calls: a status-1 order also
 * fetches pay ways into payWays and a default choosePayType, "确认付款" opens ChoosePayWayDialog,
 * payOrder sends the PAY_ORDER request, and the PAY_ORDER branch of onSuc then switches on that
 * same choosePayType. orderBean, choosePayType, payWays and payPsdDialog are the state shared
 * between these steps.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.base.bean.WXPayBean;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleApplyFirstActivity;
import com.jalnotor.wan.order.adapter.ConfirmOrderAdapter;
import com.jalnotor.wan.order.bean.OrderBean;
import com.jalnotor.wan.order.bean.TeamItemBean;
import com.jalnotor.wan.order.view.ChoosePayWayDialog;
import com.jalnotor.wan.order.view.PayPsdDialog;
import com.jalnotor.wan.util.PayUtils;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    /**
     * Only the balance path of payOrder creates this dialog, so it stays null until then. A
     * PAY_ORDER success dismisses it and onFail clears it, each inside a try that swallows any
     * exception.
     */
    PayPsdDialog        payPsdDialog;
    /**
     * Request tags are passed to the presenter and come back in onSuc and onFail to pick a branch,
     * so each value must stay distinct from the others.
     */
    public static final int                       DETAIL      = 0;
    public static final int                       PAY_WAY     = 1;
    private static final int                      PAY_ORDER   = 3;
    private static final int                      CANCEL      = 4;
    private static final int                      CONFIRM_RECEIPT = 5;
    private static final int                      GET_lOGISTICS   = 6;
    private static final int                      DEL         = 7;

    /**
     * Read from the "orderId" extra in onCreate. Reloads, cancel, delete, logistics and receipt
     * use this field, while the pay, evaluation and group screens take orderBean.getId() instead.
     */
    String                                        orderId;
    /**
     * Set to the first pay way after a PAY_WAY response, replaced by the dialog choice, and forced
     * to "balance" on the balance path of payOrder. The PAY_ORDER branch reads it, and if it is
     * empty nothing further happens after the password dialog is dismissed.
     */
    String                                        choosePayType;

    /**
     * Holds the latest DETAIL result and is replaced on every reload. The PAY_ORDER and
     * CONFIRM_RECEIPT branches read it, so they depend on the details having loaded first.
     */
    OrderBean                                     orderBean;
    /**
     * Fetched once in onCreate. It supplies the trade-password flag checked in payOrder and the
     * invite code used when sharing a group order.
     */
    UserBean                                      userBean;
    /**
     * Created in onCreate and filled in place by PAY_WAY responses. The same list object is then
     * handed to ChoosePayWayDialog.
     */
    List<ValuesBean> payWays;

    @BindView(R.id.item_address)                  CommonItem     itemAddress;
    /**
     * initView reaches these rows by index in this order: 0 goods total, 1 freight, 2 amount paid,
     * 3 coupon. Reordering the ids changes which row gets which value.
     */
    @BindViews({
            R.id.item_goods_money,
            R.id.item_freight,
            R.id.item_real_money,
            R.id.item_coupon
    })                                            CommonItem[]   items;

    @BindView(R.id.rv_goods)                      RecyclerView   rvGoods;

    /**
     * Also indexed by position in initView: 0 pay type, 1 order number, 2 order time, 3 pay time,
     * 4 ship time, 5 receive time, 6 finish time, 7 buyer remark.
     */
    @BindViews({
            R.id.tv_pay_type,
            R.id.tv_order_num,
            R.id.tv_order_time,
            R.id.tv_pay_time,
            R.id.tv_send_time,
            R.id.tv_receive_time,
            R.id.tv_finish_time,
            R.id.tv_remark
    })                                            TextView[]     tvs;

    @BindView(R.id.tv_state)                      TextView       tvState;
    @BindView(R.id.tv_payment)                    TextView       tvPayment;

    /**
     * These four action buttons start hidden on every redraw. setText shows only the ones the
     * current status needs.
     */
    @BindView(R.id.btn1)                          TextView       tvBtn1;
    @BindView(R.id.btn2)                          TextView       tvBtn2;
    @BindView(R.id.btn3)                          TextView       tvBtn3;
    @BindView(R.id.btn4)                          TextView       tvBtn4;

    @BindView(R.id.title)                              View       title;
    @BindView(R.id.img_icon)                      ImageView      imgIcon;
    @BindView(R.id.ll_team)                       View           llTeam;
    @BindView(R.id.tv1)                           TextView       tvTeamTitle;
    @BindView(R.id.rl_imgs)                       RelativeLayout rlImgs;
    @BindView(R.id.ll_btn)                        View           llBtn;

    @Override protected int attachLayoutRes() {
        return R.layout.act_order_detail;
    }

    @Override protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("订单详情");
        initGoBack();

        // Created here, before any response can arrive, so the PAY_WAY branch and the pay dialog
        // always get a list.
        payWays=new ArrayList<>();
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        orderId = getIntent().getStringExtra("orderId");

    }

    /**
     * The details are fetched here rather than in onCreate, so coming back from the pay,
     * evaluation, after-sale or logistics screens always redraws with fresh state.
     */
    @Override protected void onResume() {
        super.onResume();
        presenter.getOrderDetail(DETAIL,orderId,false,0);
    }

    @Override public void onSuc(int tag, Object object) {
        super.onSuc(tag, object);
        switch (tag) {
            case DETAIL:
                // A null conversion result still goes to initView. There the buttons stay hidden
                // and nothing else changes.
                orderBean = (OrderBean) ToolUtils.returnObj(object,OrderBean.class);
                initView(orderBean);
                break;
            case PAY_WAY:
                // Each status-1 detail load sends its own PAY_WAY request, so clearing first stops
                // the entries from piling up across reloads.
                payWays.clear();
                List<ValuesBean> list = (List<ValuesBean>) ToolUtils.returnObj(object,new TypeToken<List<ValuesBean>>(){}.getType());
                if (!CollectionUtil.isEmpty(list)) {
                    payWays.addAll(list);
                }
                // Defaults the payment type to the first option offered. If the response is empty,
                // choosePayType keeps whatever value it had before.
                if (!payWays.isEmpty()) {
                    choosePayType=payWays.get(0).getPayType();
                }
                break;
            case PAY_ORDER:
                // The password dialog is closed before branching. Any exception, for example from
                // a window that is already gone, is ignored.
                try {
                    if (payPsdDialog != null) {
                        payPsdDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // The first order item supplies the product id, image and name for the group
                // success screen and for the WeChat extra string.
                final GoodSkuBean skuBean= orderBean.getOrdersItem().get(0);
                if (TextUtils.isEmpty(choosePayType)) return;
                // Balance payments need no separate SDK step, so the response alone leads to a
                // success screen. Ordinary orders go to PaySucActivity, and refund type 4 goes to
                // GroupSucActivity with the team and product details.
                if (choosePayType.equals("balance")||choosePayType.equals("group_balance")){
                    if (orderBean.getRefundOrderType() != 4) {
                        startActivity(new Intent(OrderDetailActivity.this, PaySucActivity.class));
                    } else {
                        // Falls back to 0 when the order has no items.
                        int productId;
                        if (!CollectionUtil.isEmpty(orderBean.getOrdersItem())) {
                            productId = orderBean.getOrdersItem().get(0).getProductId();
                        } else {
                            productId = 0;
                        }
                        startActivity(new Intent(OrderDetailActivity.this, GroupSucActivity.class)
                                .putExtra("productId", productId)
                                .putExtra("teamOrderId", orderBean.getTeamOrderId())
                                .putExtra("orderId", orderBean.getId())
                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                .putExtra("imgPath", skuBean.getImgPath())
                                .putExtra("productName", skuBean.getProductName()));
                    }
                    // Both balance outcomes close this screen, so the user does not come back to
                    // an order that has already been paid.
                    finish();
                }else if (choosePayType.equals("alipay")){
                    // For alipay, the response is the order string handed to PayUtils.payAli. An
                    // empty or null string starts nothing.
                    final String result= (String) object;
                    if (!TextUtils.isEmpty(result)){
                        PayUtils.payAli(OrderDetailActivity.this, result, new PayUtils.OnPayResultListener() {
                            @Override
                            public void onAlipay(Map<String, String> map) {
                                String resultInfo = map.get("result");
                                String resultStatus = map.get("resultStatus");
                                String memo = map.get("memo");
                                // Only resultStatus "9000" opens a success screen and finishes.
                                // Any other status shows the SDK's memo text and leaves the user
                                // on this screen.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    if (orderBean.getRefundOrderType() != 4) {
                                        startActivity(new Intent(OrderDetailActivity.this, PaySucActivity.class)
                                                .putExtra("orderId", orderBean.getId()));
                                        OrderDetailActivity.this.finish();
                                    } else {
                                        startActivity(new Intent(OrderDetailActivity.this, GroupSucActivity.class)
                                                .putExtra("teamOrderId", orderBean.getTeamOrderId())
                                                .putExtra("orderId", orderBean.getId())
                                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                                .putExtra("imgPath", skuBean.getImgPath())
                                                .putExtra("productName", skuBean.getProductName()));
                                        finish();
                                    }
                                } else {
                                    toast(memo);
                                }
                            }
                        });
                    }
                }else if (choosePayType.equals("wechatApp")){
                    // For WeChat, the payload becomes a WXPayBean, and sb builds an extra string
                    // for payWechat. For example, refund type 1 and id "A1" give
                    // "type=1&orderId=A1", and refund type 4 appends teamOrderId, productId,
                    // imgPath and productName. This branch does not finish the activity.
                    WXPayBean weChatBean = (WXPayBean) ToolUtils.returnObj(object,WXPayBean.class);
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append("type=" + orderBean.getRefundOrderType()
                            + "&orderId=" + orderBean.getId());
                    if (orderBean.getRefundOrderType() == 4) {
                        sb.append("&teamOrderId=" + orderBean.getTeamOrderId()
                                + "&productId=" + skuBean.getProductId()
                                + "&imgPath=" + skuBean.getImgPath()
                                + "&productName=" + skuBean.getProductName());
                    }
                    PayUtils.payWechat(OrderDetailActivity.this, weChatBean, sb.toString());
                }
                break;
            case CANCEL:
                toast("订单取消成功");
                // Reloads the details so the status label and buttons show the cancellation.
                presenter.getOrderDetail(DETAIL,orderId,false,0);
                break;
            case CONFIRM_RECEIPT:
                // After the receipt is confirmed, PaySucActivity opens with the items, status, id
                // and type 1. This screen stays open underneath.
                startActivity(new Intent(OrderDetailActivity.this, PaySucActivity.class)
                        .putExtra("orderItems", (Serializable) orderBean.getOrdersItem())
                        .putExtra("status", orderBean.getStatus())
                        .putExtra("orderId", orderBean.getId())//传入订单id
                        .putExtra("type", 1));
                break;
            case DEL:
                toast("订单删除成功");
                // The order no longer exists, so the detail screen closes instead of reloading.
                finish();
                break;
        }
    }

    /**
     * An order with zero payment returns at once. Balance needs a trade password: if the user has
     * one (flag 1), PayPsdDialog collects it and sends PAY_ORDER; otherwise ChangePayPsdActivity
     * opens and no payment is made. Every other type sends PAY_ORDER with an empty password.
     */
    public void payOrder(final OrderBean bean){
        if (bean.getPayment()==0){
            return;
        }
        if (!TextUtils.isEmpty(choosePayType)&&choosePayType.equals("balance") || bean.getPayment() == 0) {
            choosePayType="balance";
            if (userBean.getTradePassword() == 1) {
                payPsdDialog = new PayPsdDialog(OrderDetailActivity.this, "支付", String.valueOf(bean.getPayment()), new PayPsdDialog.OnFinishListener() {
                    @Override public void onInputFinishListener(String psd) {
                        // Reads choosePayType when the password is finished, not when the dialog
                        // was built.
                        presenter.payOrder(PAY_ORDER,bean.getId(),choosePayType,psd);
                    }
                });
                payPsdDialog.show();
            } else {
                startActivity(new Intent(OrderDetailActivity.this, ChangePayPsdActivity.class));
            }
        } else {
            presenter.payOrder(PAY_ORDER,bean.getId(),choosePayType,"");
        }
    }

    private void initView(final OrderBean orderBean) {
        // initView runs on every reload and after a cancel, so buttons left over from the previous
        // status must be hidden before the current ones are shown.
        tvBtn1.setVisibility(View.GONE);
        tvBtn2.setVisibility(View.GONE);
        tvBtn3.setVisibility(View.GONE);
        tvBtn4.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);

        // With a null order, the buttons stay hidden and every other view keeps its previous
        // content.
        if (orderBean==null){
            return;
        }

        StringBuffer paymentText = new StringBuffer();
        // Stays 1 unless the status is 2 on a non-group order, or the status is 4 or 8 with
        // getIs_aftermarket() equal to 1; those cases set it to 2. The adapter at the end receives
        // the final value.
        int is_aftersale = 1;

        // Formats the payment through the double_money_2 resource and shows it after the "订单金额："
        // label.
        paymentText.append(getString(R.string.double_money_2,orderBean.getPayment()));
        tvPayment.setText("订单金额："+paymentText.toString());

        itemAddress.titleTv.setText(orderBean.getReceiverName()+"  "+orderBean.getReceiverPhone());
        itemAddress.hint.setText(orderBean.getAddrProvince()+orderBean.getAddrCity()+orderBean.getAddrArea()+orderBean.getAddrDetail());

        StringBuffer originTotalText = new StringBuffer()
                .append(getString(R.string.double_money_2,orderBean.getOriginTotal()));
        items[0].rightText.setText(originTotalText);
        items[1].rightText.setText(getString(R.string.str_money,orderBean.getShippingPrice()));
        // Hides the coupon row when there is no discount. Otherwise the row shows the discount
        // with a leading minus sign.
        if (TextUtils.isEmpty(orderBean.getDiscountDenomination())){
            items[3].rightText.setText("-¥0.00");
            items[3].setVisibility(View.GONE);
        }else {
            items[3].rightText.setText("-" + getString(R.string.str_money, orderBean.getDiscountDenomination()));
            items[3].setVisibility(View.VISIBLE);
        }
        // For captain orders, the paid row shows the team's ticket count instead of money. Any
        // exception from that getTeam() chain is logged, and the row keeps its previous text.
        if (orderBean.getIsCaptain()==0){
            items[2].rightText.setText(paymentText);
        }else {
            try {
                items[2].rightText.setText(orderBean.getTeam().getTicket_num()+"张发团券");
            }catch (Exception e){
                Log.e("---",e.toString());
            }
        }

        // The captain check comes before the pay type check. Pay type 0 hides the line. Values
        // other than 0 to 3 leave the text and visibility as they were.
        if(orderBean.getIsCaptain()==1){
            tvs[0].setText("支付方式：发团券支付");
        }else if (orderBean.getPayType()==1){
            tvs[0].setText("支付方式：余额支付");
            tvs[0].setVisibility(View.VISIBLE);
        }else if (orderBean.getPayType()==2){
            tvs[0].setText("支付方式：微信支付");
            tvs[0].setVisibility(View.VISIBLE);
        }else if (orderBean.getPayType()==3){
            tvs[0].setText("支付方式：支付宝支付");
            tvs[0].setVisibility(View.VISIBLE);
        }else if (orderBean.getPayType()==0){//未付款无支付方式
            tvs[0].setVisibility(View.GONE);
        }

        tvs[1].setText("订单编号："+orderBean.getId());
        tvs[2].setText("下单时间："+orderBean.getCreateDate());

        // Each time line appears only when its date string is non-empty. This and the next three
        // blocks follow the same rule.
        if (TextUtils.isEmpty(orderBean.getPayDate())){
            tvs[3].setVisibility(View.GONE);
        }else {
            tvs[3].setVisibility(View.VISIBLE);
            tvs[3].setText("支付时间："+orderBean.getPayDate());
        }

        if (TextUtils.isEmpty(orderBean.getShippingDate())){
            tvs[4].setVisibility(View.GONE);
        }else {
            tvs[4].setVisibility(View.VISIBLE);
            tvs[4].setText("发货时间："+orderBean.getShippingDate());
        }

        if (TextUtils.isEmpty(orderBean.getReceiveDate())){
            tvs[5].setVisibility(View.GONE);
        }else {
            tvs[5].setVisibility(View.VISIBLE);
            tvs[5].setText("收货时间："+orderBean.getReceiveDate());
        }

        if (TextUtils.isEmpty(orderBean.getFinishDate())){
            tvs[6].setVisibility(View.GONE);
        }else {
            tvs[6].setVisibility(View.VISIBLE);
            tvs[6].setText("完成时间："+orderBean.getFinishDate());
        }
        // When there is no remark, the line is left as it already was.
        if (!TextUtils.isEmpty(orderBean.getLeavimgMessage())){
            tvs[7].setText("买家留言："+orderBean.getLeavimgMessage());
        }

        // Only refund type 4 orders past status 1 show the team panel. type picks the panel mode:
        // -1 means no avatars and no click, 0 is in progress (status 9), 1 is complete (any other
        // status), and 2 is status 5 with group_success non-zero. Status 5 with group_success 0
        // instead shows a cancelled state with a delete button and hides the panel.
        if (orderBean.getRefundOrderType() == 4) {
            if (orderBean.getStatus() != 1) {
                llTeam.setVisibility(View.VISIBLE);
                int type = -1;
                if (orderBean.getStatus() == 9) {//拼团未成功
                    type = 0;
                    tvTeamTitle.setText("拼团中");
                } else if (orderBean.getStatus() == 5) {
                    if (orderBean.getGroup_success() == 0) {
                        tvState.setText("交易取消");
                        setText(tvBtn1,"删除订单",orderBean.getId());
                        tvTeamTitle.setText("拼团取消");
                        llTeam.setVisibility(View.GONE);
                    } else {
                        tvState.setText("未拼中");
                        type = 2;
                        if (orderBean.getIsCaptain()==0){
                            llBtn.setVisibility(View.VISIBLE);
                            setText(tvBtn1,"已退回余额",orderBean.getId());
                        }else {
                            llBtn.setVisibility(View.GONE);
                        }
                        tvTeamTitle.setText("拼团成功");
                        llTeam.setVisibility(View.VISIBLE);
                    }
                } else {
                    type = 1;
                    tvTeamTitle.setText("拼团完成");
                }
                if (type != -1) {
                    initImgs(orderBean.getTeam_list(),type);

                    // type is reassigned above, so the anonymous listener needs this final copy to
                    // capture it.
                    final int finalType = type;
                    llTeam.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            startActivity(new Intent(OrderDetailActivity.this,GroupOrderSucActivity.class)
                                    .putExtra("teamOrderId",orderBean.getTeamOrderId())
                                    .putExtra("orderId",orderBean.getId())
                                    .putExtra("type", finalType)
                                    .putExtra("skuBean", (Serializable) orderBean.getOrdersItem().get(0)));
                        }
                    });
                }
            }else {
                llTeam.setVisibility(View.GONE);
            }
        }else {
            llTeam.setVisibility(View.GONE);
        }

        // Runs after the group block and can overwrite tvState and tvBtn1. For group orders, case
        // 5 only changes the icon, so the texts set by the group block remain.
        switch (orderBean.getStatus()){
            case 1:
                // Pay ways are fetched here so the pay dialog has options. They can still be empty
                // if the button is tapped before the response arrives.
                presenter.getPayWay(PAY_WAY);
                tvState.setText("等待付款");
                setText(tvBtn2,"取消订单",orderBean.getId());
                imgIcon.setImageResource(R.mipmap.daifukuan);
                setText(tvBtn1,"确认付款",true,orderBean.getId(),orderBean);
                break;
            case 2:
                imgIcon.setImageResource(R.mipmap.daifahuo);
                //拼团订单
                if (orderBean.getRefundOrderType()==4){
                    tvState.setText("拼团成功待发货");
                    llBtn.setVisibility(View.GONE);
                }else {
                    tvState.setText("待发货");
                    is_aftersale=2;
                }
                break;
            case 3:
                imgIcon.setImageResource(R.mipmap.daishouhuo);
                tvState.setText("待收货");
                setText(tvBtn1,"确认收货",orderBean.getId());
                setText(tvBtn2,"查看物流",orderBean.getId());
                break;
            // Both is_aftersale branches show the same two buttons, so the flag only changes what
            // the goods adapter does.
            case 4:
                imgIcon.setImageResource(R.mipmap.daipingjia);
                tvState.setText("交易完成");
                setText(tvBtn1,"去评价",true,orderBean.getId(),orderBean);
                if (orderBean.getIs_aftermarket()!=1){
                    is_aftersale=1;
                }else {
                    is_aftersale=2;
                }

                if (is_aftersale==2){
                    setText(tvBtn3,"查看物流",orderBean.getId());
                    setText(tvBtn4,"删除订单",orderBean.getId());

                }else {
                    setText(tvBtn3,"查看物流",orderBean.getId());
                    setText(tvBtn4,"删除订单",orderBean.getId());
                }
                break;
            case 5:
                imgIcon.setImageResource(R.mipmap.yiquxiao);
                // Group orders keep the state and buttons that the team block set for status 5.
                if (orderBean.getRefundOrderType()==4){
                }else {
                    tvState.setText("交易取消");
                    llBtn.setVisibility(View.VISIBLE);
                    setText(tvBtn1,"删除订单",orderBean.getId());
                }
                break;
            // Statuses 6 and 7 show no buttons, and tvState and the icon keep whatever they showed
            // before.
            case 6: case 7:
                break;
            case 8:
                imgIcon.setImageResource(R.mipmap.yiwancheng);
                tvState.setText("交易完成");
                setText(tvBtn1,"追加评价",true,orderBean.getId(),orderBean);
                if (orderBean.getIs_aftermarket()!=1){
                    is_aftersale=1;
                }else {
                    is_aftersale=2;
                }

                if (is_aftersale==2){
                    setText(tvBtn3,"查看物流",orderBean.getId());
                    setText(tvBtn4,"删除订单",orderBean.getId());
                }else {
                    setText(tvBtn3,"查看物流",orderBean.getId());
                    setText(tvBtn4,"删除订单",orderBean.getId());
                }
                break;
            case 9:
                imgIcon.setImageResource(R.mipmap.daipintuan);
                tvState.setText("等待拼团");
                setText(tvBtn1,"邀请拼团",orderBean.getId(),orderBean);
                break;
            // Any status not listed is shown as completed, with a delete button in the second
            // slot.
            default:
                imgIcon.setImageResource(R.mipmap.yiwancheng);
                tvState.setText("交易完成");
                setText(tvBtn2,"删除订单", orderBean.getId(),orderBean);
                break;
        }
        // The adapter is rebuilt on every redraw from the current items and is_aftersale. Its
        // after-sale callback opens the apply screen with the order id, status and chosen item.
        ConfirmOrderAdapter adapter = new ConfirmOrderAdapter(this, orderBean.getOrdersItem(), is_aftersale, new ConfirmOrderAdapter.OnChangeListener() {
            @Override
            public void onAfter(GoodSkuBean skuBean) {
                startActivity(new Intent(OrderDetailActivity.this,AfterSaleApplyFirstActivity.class)
                        .putExtra("orderId",orderBean.getId())
                        .putExtra("orderState",orderBean.getStatus())
                        .putExtra("skuBean",skuBean));
            }

            @Override public void onRefresh() {

            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(adapter);
    }

    /**
     * Passes a null order. Only use it for labels whose click handler never reads orderBean, that
     * is, cancel, delete, logistics and receipt.
     */
    public void setText(TextView textView,String content,String content2){
        setText(textView,content,false,content2,null);
    }

    public void setText(TextView textView,String content,String content2,OrderBean orderBean){
        setText(textView,content,false,content2,orderBean);
    }
    /**
     * The label text doubles as the action key in btnClick. A displayed text that is missing from
     * its switch gives a visible button that does nothing, as with "已退回余额". selected is true only
     * for the pay and evaluation buttons.
     */
    public void setText(TextView textView,String content,boolean selected,String content2,OrderBean orderBean){
        textView.setText(content);
        textView.setVisibility(View.VISIBLE);
        textView.setSelected(selected);
        btnClick(content2,textView,content,orderBean);
    }

    /**
     * Each case uses the activity's orderId field through OrderDetailActivity.this, which is the
     * id from the intent extra.
     */
    public void btnClick(final String orderId,final TextView textView, final String strBtn,final OrderBean orderBean){
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (strBtn){
                    case "取消订单":
                        // Cancel and delete call the same presenter method, cancelOrDelOrder:
                        // cancel passes false with the CANCEL tag and delete passes true with DEL.
                        // Each request is sent only after the user confirms.
                        final CommonDialog dialogCancel = new CommonDialog(OrderDetailActivity.this);
                        dialogCancel.show();
                        dialogCancel.setMsg("您确定要取消该订单吗？");
                        dialogCancel.setCancelListener("取消", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dialogCancel.dismiss();
                            }
                        });
                        dialogCancel.setSureListener("确定", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                presenter.cancelOrDelOrder(CANCEL,OrderDetailActivity.this.orderId,false);
                                dialogCancel.dismiss();
                            }
                        });
                        break;
                    case "删除订单":
                        final CommonDialog dialogDel = new CommonDialog(OrderDetailActivity.this);
                        dialogDel.show();
                        dialogDel.setMsg("您确定要删除该订单吗？");
                        dialogDel.setCancelListener("取消", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dialogDel.dismiss();
                            }
                        });
                        dialogDel.setSureListener("确定", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                presenter.cancelOrDelOrder(DEL,OrderDetailActivity.this.orderId,true);
                                dialogDel.dismiss();
                            }
                        });
                        break;
                    case "查看物流":
                        startActivity(new Intent(OrderDetailActivity.this,ExpressActivity.class).putExtra("orderId",OrderDetailActivity.this.orderId));
                        break;
                    case "确认收货":
                        // Confirming sends CONFIRM_RECEIPT, and onSuc then opens PaySucActivity
                        // with type 1.
                        final CommonDialog dialogGet = new CommonDialog(OrderDetailActivity.this);
                        dialogGet.show();
                        dialogGet.setMsg("确认要收货吗？");
                        dialogGet.setCancelListener("取消", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                dialogGet.dismiss();
                            }
                        });
                        dialogGet.setSureListener("确定", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                presenter.confirmReceipt(CONFIRM_RECEIPT,OrderDetailActivity.this.orderId);
                                dialogGet.dismiss();
                            }
                        });
                        break;
                    // Both evaluation labels open the same screen. The order's status tells that
                    // screen which kind of evaluation it is.
                    case "去评价":
                    case "追加评价":
                        startActivity(new Intent(OrderDetailActivity.this, SendEvaluateActivity.class)
                                .putExtra("orderItems", (Serializable) orderBean.getOrdersItem())
                                .putExtra("status", orderBean.getStatus())
                                .putExtra("orderId", orderBean.getId()));
                        break;
                    case "确认付款":
                        // An order with zero payment skips the dialog and opens PaySucActivity
                        // directly, without sending a pay request.
                        if (orderBean.getPayment()==0){
                            startActivity(new Intent(OrderDetailActivity.this, PaySucActivity.class));
                            break;
                        }
                        // The dialog starts with the current choosePayType. The user's pick
                        // overwrites that field before payOrder reads it.
                        ChoosePayWayDialog dialog = new ChoosePayWayDialog(OrderDetailActivity.this, payWays, choosePayType, new ChoosePayWayDialog.OnChoosePayListener() {
                            @Override public void onClick(ValuesBean valuesBean) {
                                choosePayType = valuesBean.getPayType();
                                payOrder(orderBean);
                            }
                        });
                        dialog.setTvTitle("请选择支付方式");
                        dialog.show();

                        break;
                    case "邀请拼团":
                        // Shares the first item's product details together with the team order id
                        // and the user's invite code.
                        final GoodSkuBean skuBean= orderBean.getOrdersItem().get(0);
                        ShareUtil.toShareGroup(OrderDetailActivity.this,skuBean.getProductId(),orderBean.getTeamOrderId(),skuBean.getImgPath(),skuBean.getProductName(),userBean.getInvitedCode());

                        break;
                }
            }
        });
    }

    /**
     * An empty or null list keeps the avatars from the previous draw. When type is 0, one more
     * slot than there are members is drawn: with 2 members, index 2 makes get() throw, and the
     * catch fills that third view with the join placeholder.
     */
    private void initImgs(List<TeamItemBean> team_list,int type) {
        if (CollectionUtil.isEmpty(team_list)){
            return;
        }
        rlImgs.removeAllViews();
        ImageView img;
        View view;
        int count = type==0?team_list.size()+1:team_list.size();
        for (int i = 0; i < count; i++) {
            view = LayoutInflater.from(this).inflate(R.layout.item_img_pin,null);
            img = (ImageView) view.findViewById(R.id.img);
            try {
                Glide.with(this).load(team_list.get(i).getHeadImg()).
                        transform(new CircleCrop()).
                        error(R.mipmap.shangpin_img_touxiang).into(img);
            }catch (Exception e){
                Glide.with(this).load(R.mipmap.pintuan_img_canyu).
                        transform(new CircleCrop())
                        .into(img);
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
            // Each avatar shifts right by one dp_25 step (i = 0, 1, 2 gives offsets of 0, 1× and
            // 2×), so the circles overlap as a stack.
            layoutParams.leftMargin = i * getResources().getDimensionPixelOffset(R.dimen.dp_25);
            img.setLayoutParams(layoutParams);
            rlImgs.addView(view);
        }
    }

    /**
     * On any failure, the password input is cleared so the user can retype it. Exceptions from the
     * dialog are ignored.
     */
    @Override public void onFail(String code, String msg) {
        super.onFail(code, msg);
        try {
            if (payPsdDialog != null) {
                payPsdDialog.clear();
            }
        } catch (Exception e) {
        }
    }
}
