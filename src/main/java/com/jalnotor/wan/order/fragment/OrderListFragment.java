/*
 * Shows one filtered, paged list of orders and carries out the per-order actions the adapter
 * reports: pay, cancel, delete, confirm receipt and logistics lookup. Each server call goes
 * through the presenter with a request code, and each success comes back to onSuc, which switches
 * on that code; onFail only clears the password dialog. Paying shares state across calls: toPay
 * and payOrder set choosePayType and currentBean, and the PAY_ORDER reply reads them back, so both
 * must be set before presenter.payOrder runs. For the "allOrder" and "1" tabs, init loads the
 * payment methods; for other tabs, the first pay tap loads them.
 */
package com.jalnotor.wan.order.fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.base.bean.WXPayBean;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.ChangePayPsdActivity;
import com.jalnotor.wan.order.activity.GroupSucActivity;
import com.jalnotor.wan.order.activity.PaySucActivity;
import com.jalnotor.wan.order.adapter.OrderListAdapter;
import com.jalnotor.wan.order.bean.OrderBean;
import com.jalnotor.wan.order.view.ChoosePayWayDialog;
import com.jalnotor.wan.order.view.PayPsdDialog;
import com.jalnotor.wan.util.PayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.CommonDialog;
import com.obridor.baselib.widget.common.ThrowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment<IBaseLoadView, AppImpl> implements OrderListAdapter.OnBtnClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    OrderListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in init, and onSuc clears and fills it in
     * place before notifying, so it must not be reassigned.
     */
    List<OrderBean> orders;

    String type;
    String state;
    int refundOrderType;//订单类型，4 为拼团订单

    /**
     * Request codes are passed to the presenter and matched in onSuc, so they must stay distinct
     * from the private codes below (0, 1, 3, 4, 5, 6).
     */
    public static final int ORDER_LIST = 0;
    public static final int PAY_WAY = 1;

    PayPsdDialog payPsdDialog;//支付密码
    //支付方式
    List<ValuesBean> payWays;
    /**
     * Pay method code sent with payOrder; the PAY_ORDER reply is handled by branching on it. toPay
     * resets it to the first entry of payWays each time.
     */
    String choosePayType;
    /**
     * Read once in init; payOrder checks getTradePassword() == 1 to choose between the password
     * dialog and the password setup screen.
     */
    UserBean userBean;
    private static final int PAY_ORDER = 3;
    private static final int CANCEL_DEL = 4;
    private static final int CONFIRM_RECEIPT = 5;
    private static final int GET_lOGISTICS = 6;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_list_no_padding;
    }

    @Override
    protected void init() {
        userBean = UserManager.sharedInstance(getActivity()).getCurrentLoginUser();
        // Arguments must hold "type"; if it is missing, type stays null and the equals check below
        // throws. A missing "refundOrderType" reads as 0.
        type = getArguments().getString("type");
        refundOrderType = getArguments().getInt("refundOrderType");
        initSmartRefresh(refreshLayout);
        orders = new ArrayList<>();
        payWays = new ArrayList<>();
        // Passing this fragment as the listener routes the adapter's button taps to toPay,
        // cancelOrder, delOrder, confirmReceive and checkLogistics.
        adapter = new OrderListAdapter(getActivity(), orders, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // Loading pay methods up front lets the first pay tap on these tabs open the chooser at
        // once instead of only fetching.
        if (type.equals("allOrder") || type.equals("1")) {
            presenter.getPayWay(PAY_WAY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a payment, receipt or password screen shows
        // current order states. The reload starts again from page 1.
        page = 1;
        refreshLayout.resetNoMoreData();
        presenter.getOrderList(ORDER_LIST, type, page, refundOrderType, state);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Sends whatever page value super.onLoadMore leaves; the reply uses ORDER_LIST, so onSuc
        // appends it.
        presenter.getOrderList(ORDER_LIST, type, page, refundOrderType, state);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getOrderList(ORDER_LIST, type, page, refundOrderType, state);
    }

    /**
     * Order being paid; set in payOrder and read when the PAY_ORDER reply arrives, including later
     * inside the Alipay callback.
     */
    OrderBean currentBean;

    @Override
    public void onSuc(int what, Object data) {
        super.onSuc(what, data);
        switch (what) {
            case ORDER_LIST:
                PageBean<OrderBean> pageBean = (PageBean<OrderBean>) ToolUtils.returnObj(data,
                        new TypeToken<PageBean<OrderBean>>() {
                        }.getType());
                // Page 1 replaces the list and later pages append to it, so a reload after resume
                // or cancel does not duplicate rows.
                if (page == 1) {
                    orders.clear();
                }
                // An empty page 1 shows the empty view, whose retry opens MainActivity at index 0.
                // An empty later page (say page 3) keeps the rows already shown and calls
                // onLoadAll.
                if (CollectionUtil.isEmpty(pageBean.getList())) {
                    if (page == 1) {
                        showNullMessageLayout("当前状态没有订单~", R.mipmap.dingdan_img_wu, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("index", 0));
                            }
                        });
                    } else {
                        onLoadAll();
                    }
                } else {
                    orders.addAll(pageBean.getList());
                }
                // Runs on every path so that a page 1 cleared to empty is also redrawn.
                adapter.notifyDataSetChanged();
                break;
            case PAY_WAY:
                // Cleared first because init and toPay can both request pay methods; without this,
                // two replies of 3 methods would leave 6 entries.
                payWays.clear();
                List<ValuesBean> beans = (List<ValuesBean>) ToolUtils.returnObj(data,
                        new TypeToken<List<ValuesBean>>() {
                        }.getType());
                if (!CollectionUtil.isEmpty(beans)) {
                    payWays.addAll(beans);
                    // The first method becomes the default, matching the preselection in toPay.
                    choosePayType = payWays.get(0).getPayType();
                }
                break;
            case PAY_ORDER:
                if (payPsdDialog != null) {
                    payPsdDialog.dismiss();
                }
                // Assumes the order has at least one item; the first item's product data feeds the
                // group success screen and the WeChat query string.
                final GoodSkuBean skuBean = currentBean.getOrdersItem().get(0);
                // With no pay type set, nothing happens beyond dismissing the password dialog.
                if (TextUtils.isEmpty(choosePayType)) {
                    return;
                } else if (choosePayType.equals("balance") || choosePayType.equals("group_balance")) {
                    if (currentBean.getRefundOrderType() != 4) {
                        startActivity(new Intent(getActivity(), PaySucActivity.class)
                                .putExtra("orderId", currentBean.getId()));
                    } else {
                        startActivity(new Intent(getActivity(), GroupSucActivity.class)
                                .putExtra("teamOrderId", currentBean.getTeamOrderId())
                                .putExtra("orderId", currentBean.getId())
                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                .putExtra("imgPath", skuBean.getImgPath())
                                .putExtra("productName", skuBean.getProductName()));
                    }
                } else if (choosePayType.equals("alipay")) {
                    // Here the reply is the order string handed to PayUtils.payAli; an empty
                    // string starts no payment.
                    String str = (String) data;
                    if (!TextUtils.isEmpty(str)) {
                        PayUtils.payAli(getActivity(), str, new PayUtils.OnPayResultListener() {
                            @Override
                            public void onAlipay(Map<String, String> map) {
                                String resultInfo = map.get("result");
                                String resultStatus = map.get("resultStatus");
                                final String memo = map.get("memo");
                                // Only resultStatus "9000" leads to a success screen, using the
                                // same split on type 4 as the balance branch; any other status
                                // shows the memo as a toast.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    if (currentBean.getRefundOrderType() != 4) {
                                        startActivity(new Intent(getActivity(), PaySucActivity.class)
                                                .putExtra("orderId", currentBean.getId()));
                                    } else {
                                        startActivity(new Intent(getActivity(), GroupSucActivity.class)
                                                .putExtra("teamOrderId", currentBean.getTeamOrderId())
                                                .putExtra("orderId", currentBean.getId())
                                                .putExtra("productId", String.valueOf(skuBean.getProductId()))
                                                .putExtra("imgPath", skuBean.getImgPath())
                                                .putExtra("productName", skuBean.getProductName()));
                                    }
                                } else {
                                    toast(memo);
                                }
                            }
                        });
                    }

                } else if (choosePayType.equals("wechatApp")) {
                    // For WeChat the reply is read as a WXPayBean, and the query string built here
                    // is handed to payWechat. For example, order "A" of type 1 gives
                    // "type=1&orderId=A"; a type 4 order also gets team and product fields.
                    WXPayBean bean = (WXPayBean) ToolUtils.returnObj(data, WXPayBean.class);
                    SpannableStringBuilder spb = new SpannableStringBuilder();
                    spb.append("type=" + currentBean.getRefundOrderType() + "&orderId=" + currentBean.getId());
                    if (currentBean.getRefundOrderType() == 4) {
                        spb.append("&teamOrderId=" + currentBean.getTeamOrderId() + "&productId=" + skuBean.getProductId()
                                + "&imgPath=" + skuBean.getImgPath() + "&productName=" + skuBean.getProductName());
                    }
                    PayUtils.payWechat(getActivity(), bean, spb.toString());
                }
                break;
            case CANCEL_DEL:
                toast("操作成功");
                // Reloads from page 1 so the cancelled or deleted order shows its new state or
                // drops out.
                page = 1;
                presenter.getOrderList(ORDER_LIST, type, page, refundOrderType, state);
                break;
            case CONFIRM_RECEIPT:
                toast("操作成功");
                // receiptBean is set in confirmReceive just before the request, so it names the
                // order that was just received.
                if(receiptBean!=null){
                    startActivity(new Intent(getActivity(), PaySucActivity.class)
                            .putExtra("orderItems", (Serializable) receiptBean.getOrdersItem())
                            .putExtra("status",receiptBean.getStatus())
                            .putExtra("orderId", receiptBean.getId())
                            .putExtra("type",1));
                }
                break;
            case GET_lOGISTICS:
                break;
        }
    }

    /**
     * Because && binds tighter than ||, the test reads (pay type is "balance") || payment == 0. So
     * an "alipay" choice on a 0 payment still takes the balance path, while "group_balance" takes
     * the else path with an empty password.
     */
    public void payOrder(final OrderBean bean) {
        currentBean = bean;
        //0元，或者支付方式是余额
        if (!TextUtils.isEmpty(choosePayType) && choosePayType.equals("balance") ||
                bean.getPayment() == 0) {
            // Forcing "balance" makes the PAY_ORDER reply take the balance branch in onSuc.
            choosePayType = "balance";
            //判断是否是设置过支付密码
            if (userBean.getTradePassword() == 1) {
                // The entered password is sent with the request; a failure clears the dialog in
                // onFail, and success dismisses it in onSuc.
                payPsdDialog = new PayPsdDialog(getActivity(), "支付", String.valueOf(bean.getPayment()), new PayPsdDialog.OnFinishListener() {
                    @Override
                    public void onInputFinishListener(String psd) {
                        presenter.payOrder(PAY_ORDER, bean.getId(), choosePayType, psd);
                    }
                });
                payPsdDialog.show();
            } else {
                // Without a trade password no request is sent; the user is sent to set one first.
                startActivity(new Intent(getActivity(), ChangePayPsdActivity.class));
            }
        } else {
            // Other methods send an empty password, and the reply carries the Alipay order string
            // or the WeChat pay data.
            presenter.payOrder(PAY_ORDER, bean.getId(), choosePayType, "");
        }
    }

    @Override
    public void toPay(final OrderBean bean) {
        // A zero-amount order opens the success screen directly, with no pay request sent.
        if (bean.getPayment() == 0) {
            startActivity(new Intent(getActivity(), PaySucActivity.class)
                    .putExtra("orderId", bean.getId()));
        } else {
            // If methods are not loaded yet, this tap only fetches them, and the user must tap pay
            // again.
            if (CollectionUtil.isEmpty(payWays)) {
                presenter.getPayWay(PAY_WAY);
                return;
            }
            choosePayType = payWays.get(0).getPayType();
            final ChoosePayWayDialog dialog = new ChoosePayWayDialog(getActivity(), payWays, choosePayType,
                    new ChoosePayWayDialog.OnChoosePayListener() {
                        @Override
                        public void onClick(ValuesBean valuesBean) {
                            // The chosen method overrides the default before payOrder, which then
                            // reads it.
                            choosePayType = valuesBean.getPayType();
                            payOrder(bean);
                        }
                    });
            dialog.setTvTitle("请选择支付方式");
            dialog.show();
        }
    }

    @Override
    public void cancelOrder(final String id) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        dialog.setMsg("您确认要取消该订单？");
        dialog.setCancelListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setSureListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button sends the request (delete flag false); a CANCEL_DEL
                // success reloads page 1.
                presenter.cancelOrDelOrder(CANCEL_DEL, id, false);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void delOrder(final String id) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        dialog.setMsg("您确认要删除该订单？");
        dialog.setCancelListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setSureListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as cancelOrder, but with the delete flag true.
                presenter.cancelOrDelOrder(CANCEL_DEL, id, true);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onFail(String api, String msg) {
        super.onFail(api, msg);
        // Runs for every failed request, not only payment, clearing any typed password so a retry
        // starts empty; any exception from clear is swallowed.
        try {
            if (payPsdDialog != null) {
                payPsdDialog.clear();
            }
        } catch (Exception e) {
        }
    }

    OrderBean receiptBean;

    @Override
    public void confirmReceive(final OrderBean bean) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.show();
        dialog.setMsg("确认要收货吗？");
        dialog.setCancelListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setSureListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the request so the CONFIRM_RECEIPT reply can forward this order's
                // items, status and id.
                receiptBean = bean;
                presenter.confirmReceipt(CONFIRM_RECEIPT,bean.getId());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void checkLogistics(String id) {
        // The GET_lOGISTICS reply reaches onSuc, where its case does nothing.
        presenter.getLogistics(GET_lOGISTICS, id);
    }
}
