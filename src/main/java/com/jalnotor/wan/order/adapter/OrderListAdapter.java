/*
 * Binds each order to a list row that shows the freight, the paid amount, a nested list of the
 * order's items, a status label and up to four action buttons chosen from the order's status code.
 * Every button is hidden first and then shown through setText, which also attaches a click handler
 * keyed on the button's exact text. That handler either opens the detail, logistics or evaluation
 * screen itself, or forwards the action to the OnBtnClickListener given at construction. Tapping
 * the row or any nested item opens the order detail screen.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.order.activity.ExpressActivity;
import com.jalnotor.wan.order.activity.OrderDetailActivity;
import com.jalnotor.wan.order.activity.SendEvaluateActivity;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends CommonAdapter<OrderBean> {

    /**
     * May be null; each case that forwards to it checks for null first, so with no listener those
     * buttons silently do nothing.
     */
    OnBtnClickListener listener;

    public OrderListAdapter(Context context, List<OrderBean> data, OnBtnClickListener listener) {
        super(context, R.layout.item_order, data);
        this.listener = listener;
    }

    @Override
    public void convert(final ViewHolder holder, final OrderBean orderBean) {

        CommonItem titleView = holder.getView(R.id.item_title);
        TextView freight = holder.getView(R.id.tv_freight);
        TextView tvAllMoney = holder.getView(R.id.tv_all_money);
        TextView btn1 = holder.getView(R.id.btn1);
        TextView btn2 = holder.getView(R.id.btn2);
        TextView btn3 = holder.getView(R.id.btn3);
        TextView btn4 = holder.getView(R.id.btn4);
        View llBtn = holder.getView(R.id.ll_btn);

        RecyclerView recyclerView = holder.getView(R.id.rv);

        freight.setText("运费：" + mContext.getString(R.string.str_money, orderBean.getShippingPrice()));
        // An isCaptain of 0 shows the payment as money; any other value shows the team ticket
        // count instead. If getTeam_info or its getter throws, the error is only logged and the
        // amount text is left as it was from the row's previous bind.
        if (orderBean.getIsCaptain()==0){
            tvAllMoney.setText("实付：" + new StringBuffer().append(mContext.getString(R.string.double_money_2, orderBean.getPayment())).toString());
        }else {
            try {
                tvAllMoney.setText("实付：" +
                        orderBean.getTeam_info().getTicket_num()+"张发团券");
            }catch (Exception e){
                Log.e("---",e.toString());
            }
        }
        // A fresh nested adapter is built on every bind, in mode 1, over this order's items;
        // onAfter opens the same detail screen as the row, and onRefresh does nothing.
        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(mContext, orderBean.getOrdersItem(), 1, new ConfirmOrderAdapter.OnChangeListener() {
            @Override
            public void onAfter(GoodSkuBean bean) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", orderBean.getId()));
            }

            @Override
            public void onRefresh() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(confirmOrderAdapter);

        // Forwards a tap on a nested item to the outer row's click listener, so item taps open the
        // order detail; long presses are not consumed.
        confirmOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                holder.itemView.performClick();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


        // Rows are recycled, and the switch below only shows the buttons the current status needs,
        // so all four must be hidden here or a button from the previously bound order would stay
        // visible.
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn4.setVisibility(View.GONE);

        titleView.titleTv.setText("订单号：" + orderBean.getId());
        // Each status sets the label and the buttons; for example, status 3 shows 待收货 with btn1
        // 确认收货 (which gets the whole order) and btn2 查看物流.
        switch (orderBean.getStatus()) {
            case 9://拼团中
                titleView.rightText.setText("拼团中");
                llBtn.setVisibility(View.VISIBLE);
                setText(btn1, "邀请拼团", orderBean.getId(), orderBean);

                break;
            case 1://待付款
                titleView.rightText.setText("待付款");
                setText(btn1, "确认付款", true, orderBean.getId(), orderBean);
                llBtn.setVisibility(View.VISIBLE);
                setText(btn2, "取消订单", orderBean.getId());
                break;
            case 2://待发货
                // With refundOrderType 4 only the label is set and no button is shown.
                if (orderBean.getRefundOrderType()==4){
                    titleView.rightText.setText("拼团成功待发货");
                }else {
                    titleView.rightText.setText("待发货");
                    if (orderBean.getIs_aftermarket() == 1) {
                        setText(btn2, "申请售后", orderBean.getId());
                    }
                    llBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 3://待收货
                titleView.rightText.setText("待收货");
                llBtn.setVisibility(View.VISIBLE);
                setText(btn1, "确认收货", orderBean.getId(), orderBean);
                setText(btn2, "查看物流", orderBean.getId());

                break;
            case 4://交易完成
                titleView.rightText.setText("交易完成");
                if (orderBean.getIs_aftermarket() == 1) {
                    setText(btn2, "申请售后", orderBean.getId());
                }

                setText(btn1, "去评价", true, orderBean.getId(), orderBean);

                llBtn.setVisibility(View.VISIBLE);

                setText(btn3, "查看物流", orderBean.getId());

                setText(btn4, "删除订单", orderBean.getId());

                break;
            case 5://交易取消或拼团未拼中
                // Requires both refundOrderType 4 and group_success 1; only a non-captain
                // (isCaptain 0) gets the 已退回余额 button, which opens the detail screen.
                if (orderBean.getRefundOrderType()==4 && orderBean.getGroup_success()==1){
                    titleView.rightText.setText("拼团成功未拼中");
                    if (orderBean.getIsCaptain()==0){
                        llBtn.setVisibility(View.VISIBLE);
                        setText(btn1, "已退回余额", orderBean.getId());
                    }
                }else {
                    titleView.rightText.setText("交易取消");
                    llBtn.setVisibility(View.VISIBLE);
                    setText(btn1, "删除订单", orderBean.getId());
                }
                break;
            // Statuses 6 and 7 clear the label and show no buttons.
            case 6:
            case 7:
                titleView.rightText.setText("");
                break;
            case 8://已完成
                titleView.rightText.setText("交易完成");
                if (orderBean.getIs_aftermarket() == 1) {
                    setText(btn2, "申请售后", orderBean.getId());
                }

                setText(btn1, "追加评价", true, orderBean.getId(), orderBean);
                llBtn.setVisibility(View.VISIBLE);

                setText(btn3, "查看物流", orderBean.getId());

                setText(btn4, "删除订单", orderBean.getId());
                break;
            default:
                titleView.rightText.setText("交易完成");
                llBtn.setVisibility(View.VISIBLE);
                setText(btn1, "查看详情", orderBean.getId());

                setText(btn2, "删除订单", orderBean.getId(), orderBean);
                break;
        }


        // Set on every bind so the listener captures the order currently bound to this recycled
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", orderBean.getId()));
            }
        });

    }

    /**
     * Passes a null order, so this overload suits only labels whose click handler uses just the id
     * (detail, after-sales, logistics, cancel, delete).
     */
    public void setText(TextView textView, String text, String id) {
        setText(textView, text, false, id, null);
    }

    /**
     * Same as the three-argument form but keeps the order for labels whose handler needs it.
     */
    public void setText(TextView textView, String text, String id, OrderBean orderBean) {
        setText(textView, text, false, id, orderBean);
    }


    /**
     * Only 确认付款, 去评价 and 追加评价 are shown with the selected state set to true.
     */
    public void setText(TextView textView, String text, boolean select, String id, OrderBean orderBean) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        textView.setSelected(select);
        btnClick(id, textView, text, orderBean);
    }


    /**
     * Dispatches on the label text, so the strings used in convert must match these cases exactly;
     * a label with no case does nothing when tapped. isFastClick drops rapid repeat taps before
     * any action runs.
     */
    public void btnClick(final String id, TextView textView, final String strBtn, final OrderBean orderBean) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick()) return;
                switch (strBtn) {
                    case "查看详情":
                    case "申请售后":
                    case "已退回余额":
                        mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId", id));
                        break;
                    case "确认收货":
                        if (listener != null) {
                            listener.confirmReceive(orderBean);
                        }
                        break;
                    case "确认付款":
                        if (listener != null) {
                            listener.toPay(orderBean);
                        }
                        break;
                    case "取消订单":
                        if (listener != null) {
                            listener.cancelOrder(id);
                        }
                        break;
                    case "删除订单":
                        if (listener != null) {
                            listener.delOrder(id);
                        }
                        break;
                    case "去评价":
                    case "追加评价":
                        // The cast requires the item list's runtime type to be Serializable,
                        // otherwise a ClassCastException is thrown; the status is passed so the
                        // evaluation screen receives 4 or 8.
                        mContext.startActivity(new Intent(mContext, SendEvaluateActivity.class).putExtra("orderItems",
                                (Serializable) orderBean.getOrdersItem()).putExtra("status", orderBean.getStatus())
                                .putExtra("orderId", orderBean.getId()));
                        break;
                    case "查看物流":
                        mContext.startActivity(new Intent(mContext, ExpressActivity.class).putExtra("orderId", id));
                        break;
                    case "邀请拼团":
                        final UserBean userBean = UserManager.sharedInstance(mContext).getCurrentLoginUser();
                        // Shares using the first order item, so an empty item list throws here;
                        // the invite code comes from the currently logged-in user.
                        GoodSkuBean bean = orderBean.getOrdersItem().get(0);
                        ShareUtil.toShareGroup(mContext, bean.getProductId(), orderBean.getTeamOrderId(), bean.getImgPath(),bean.getProductName(),userBean.getInvitedCode());
                        break;
                }
            }
        });
    }


    /**
     * Callbacks for the actions the adapter does not carry out itself: confirm receipt and payment
     * receive the whole order, while cancel and delete receive only its id.
     */
    public interface OnBtnClickListener {
        void confirmReceive(OrderBean orderBean);

        void toPay(OrderBean orderBean);

        void cancelOrder(String orderId);

        void delOrder(String orderId);

        void checkLogistics(String orderId);
    }
}
