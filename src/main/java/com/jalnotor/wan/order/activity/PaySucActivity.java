/*
 * Shows the result screen after paying, after a completed trade or after a review, and lists
 * recommended goods below it. onCreate reads type and orderId from the intent, sets the title,
 * texts and button visibility to match, and then requests recommendations. The presenter answers
 * through onSuc, which refills the list that the grid adapter was built with. onClick either opens
 * the next screen or returns home, and it always closes this screen when it navigates.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.RecommendGoodBean;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.main.activity.MainActivity;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：支付成功
 */
public class PaySucActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.rv_goods)
    RecyclerView rvRecommend;
    List<GoodsBean> recommendGoods;
    GoodsVerAdapter recommendAdapter;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip0)
    TextView tvTipTitle;
    /**
     * Set from the intent extra: 0 is payment, 1 is trade success and 2 is review success; other
     * values leave the layout's own texts.
     */
    private int type;
    private String orderId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_pay_suc;
    }

    @Override
    protected void createPresenter() {
        this.presenter = new AppImpl(this);
    }

    @OnClick({R.id.tv_comment, R.id.tv_continue})
    public void onClick(View view) {
        // Taps that isClickFast reports as too quick are ignored before any navigation happens.
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_comment:
                String comment = tvComment.getText().toString();
                // Reusing the incoming intent forwards all of its extras, including orderId and
                // type, to the next activity.
                Intent intent4 = getIntent();
                // The route depends on the button text: a "review now" label opens
                // SendEvaluateActivity, and otherwise OrderDetailActivity opens only when orderId
                // is present. For example, type 0 sets the label to "view order", so with an
                // orderId the order detail opens, and without one the screen just closes.
                if (comment.equals("立即评价")) {
                    intent4.setClass(this, SendEvaluateActivity.class);
                } else if (TextUtils.isEmpty(orderId)) {
                    finish();
                    return;
                } else {
                    intent4.setClass(this, OrderDetailActivity.class);
                }
                startActivity(intent4);
                finish();
                break;
            case R.id.tv_continue:
                Intent intent3 = new Intent(PaySucActivity.this, MainActivity.class);
                startActivity(intent3);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is treated as a payment success.
        type = getIntent().getIntExtra("type", 0);//0支付。1成功。2评价成功
        orderId = getIntent().getStringExtra("orderId");
        if (type == 0) {
            settitle("付款成功");
            tvTipTitle.setText("付款成功");
            tvTip.setText("再去逛逛吧，还有更多宝贝等着您哟！");
            tvComment.setText("查看订单");
            tvComment.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            settitle("交易成功");
            tvTipTitle.setText("交易成功");
            tvTip.setText("再去逛逛吧，还有更多宝贝等着您哟！");
            tvComment.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            settitle("评价成功");
            tvTipTitle.setText("评价成功");
            tvTip.setText("感谢您的评价，我们会继续努力的！");
            // After a review the comment button is hidden, so only the continue button can leave
            // the screen.
            tvComment.setVisibility(View.GONE);
        }
        // The adapter is given this list, and onSuc changes it in place, so it must not be
        // replaced with a new list.
        recommendGoods = new ArrayList<>();
        recommendAdapter = new GoodsVerAdapter(this, recommendGoods);
        GridLayoutManager recommendlayoutManager = new GridLayoutManager(this, 2);
        rvRecommend.setLayoutManager(recommendlayoutManager);
        rvRecommend.setAdapter(recommendAdapter);
        // The result comes back asynchronously in onSuc.
        presenter.getRecommendGuess(0,0);//显示推荐
        initGoBack();
    }

    @Override
    public void onSuc(int code, Object obj) {
        super.onSuc(code, obj);
        // A null result leaves the current recommendations as they are.
        if(obj==null){
            return;
        }
        RecommendGoodBean recommendGoodBean = (RecommendGoodBean) ToolUtils.returnObj(obj, RecommendGoodBean.class);
        recommendGoods.clear();
        // The list is cleared first, so an empty or missing guess list leaves the grid empty
        // instead of showing old items.
        if (!CollectionUtil.isEmpty(recommendGoodBean.getGuess_you_like_it())) {
            recommendGoods.addAll(recommendGoodBean.getGuess_you_like_it());
        }
        recommendAdapter.notifyDataSetChanged();

    }
}
