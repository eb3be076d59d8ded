/*
 * Shows the result screen after starting or joining a group buy: failed, still gathering with a
 * countdown, or full, plus a grid of recommended goods. onCreate reads ids and product details
 * from the intent, sets up the recommendation grid, and sends two requests: order detail and
 * guess-you-like. The order-detail reply in onSuc decides failure, and only when the order has not
 * failed does it request team info, whose reply goes to initView. initView overwrites type from
 * the team's size, and initImgs then reads that type, so initView must set it first. The tv_order
 * button later reads its own label to choose where to go.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.RecommendGoodBean;
import com.jalnotor.wan.goods.bean.TeamListBean;
import com.jalnotor.wan.home.adapter.GoodsVerAdapter;
import com.jalnotor.wan.main.activity.MainActivity;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.order.bean.OrderBean;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupSucActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tv_tip)
    TextView tvSuc;
    @BindView(R.id.ll_undone)
    View llUnDone;
    @BindView(R.id.ll_done)
    View llDone;
    @BindView(R.id.tv_people)
    TextView tvP;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.v_timer)
    View vTimer;
    @BindView(R.id.rl_imgs)
    RelativeLayout rlImgs;
    @BindViews({R.id.tv_h, R.id.tv_min, R.id.tv_second})
    TextView[] tvTimer;

    @BindView(R.id.rv_goods)
    RecyclerView rvRecommend;
    /**
     * The adapter is built over recommendGoods itself, so updates are made by changing that list
     * in place and then notifying.
     */
    GoodsVerAdapter recommendAdapter;
    List<GoodsBean> recommendGoods;

    /**
     * Request codes passed to the presenter and matched in onSuc to route each reply.
     */
    private static final int GROUP_TEAM = 5;
    private static final int ORDER_DETAIL = 6;
    private static final int GUESS_LIKE = 3;

    String teamOrderId, orderId, productId, imgPath, productName;
    UserBean currentLoginUser;

    /**
     * Defaults to 1 when absent from the intent. It is used for the title, then replaced in
     * initView by what the team data shows.
     */
    private int type;//0拼团中 1拼团成功

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_group_suc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamOrderId = getIntent().getStringExtra("teamOrderId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 1);
        productId = getIntent().getStringExtra("productId");
        imgPath = getIntent().getStringExtra("imgPath");
        productName = getIntent().getStringExtra("productName");
        initGoBack();
        currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
        //推荐商品
        recommendGoods = new ArrayList<>();
        recommendAdapter = new GoodsVerAdapter(this, recommendGoods);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.setAdapter(recommendAdapter);
        // Order detail and recommendations are requested together, and each reply is handled by
        // its own branch of onSuc.
        presenter.getOrderDetail(ORDER_DETAIL, orderId, false, 0);//判断是否拼成
        presenter.getRecommendGuess(GUESS_LIKE, 0);
    }

    PageBean<TeamListBean> teamBean;

    @Override
    public void onSuc(int what, Object objResult) {
        super.onSuc(what, objResult);
        if (what == ORDER_DETAIL) {
            OrderBean orderBean = (OrderBean) ToolUtils.returnObj(objResult, OrderBean.class);
            // Failure needs group_success 0 and status 5 together. For example, group_success 0
            // with status 3 goes on to load the team.
            if (orderBean.getGroup_success() == 0 && orderBean.getStatus() == 5) {
                //0为 失败，1成功，根据此判断是否拼团失败
                settitle("参团失败");
                tvError.setVisibility(View.VISIBLE);
                llDone.setVisibility(View.VISIBLE);
                // This label is the flag that onClick checks to open the balance screen instead of
                // order detail.
                tvOrder.setText("查看余额");
                llUnDone.setVisibility(View.GONE);
                vTimer.setVisibility(View.GONE);
                tvSuc.setVisibility(View.VISIBLE);
                tvSuc.setText("拼团失败");
                // Removes the tip's compound drawables so the failure text shows without them.
                tvSuc.setCompoundDrawables(null, null, null, null);
            } else {
                tvError.setVisibility(View.GONE);
                // The title uses the intent's type, before initView may change it. Team info is
                // fetched only for orders that did not fail.
                settitle(type == 0 ? "发团成功" : "参团成功");
                presenter.getTeamInfo(GROUP_TEAM, teamOrderId);
            }
        } else if (what == GROUP_TEAM) {
            teamBean = (PageBean<TeamListBean>) ToolUtils.returnObj(objResult, new TypeToken<PageBean<TeamListBean>>() {
            }.getType());
            initView(teamBean);

        } else if (what == GUESS_LIKE) {
            // A null result leaves the current recommendation list as it is.
            if (objResult==null)
                return;
            RecommendGoodBean bean = (RecommendGoodBean) ToolUtils.returnObj(objResult, RecommendGoodBean.class);
            //猜你喜欢
            recommendGoods.clear();
            if (!CollectionUtil.isEmpty(bean.getGuess_you_like_it()))
                recommendGoods.addAll(bean.getGuess_you_like_it());
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载users
     *
     * @param users
     */
    private void initView(PageBean<TeamListBean> users) {
        // A null parsed page stops here, with nothing shown.
        if(users==null)
            return;
        // The team is full when total_number equals the number of members listed, for example 5 of
        // 5. Anything else, for example 3 of 5, is treated as still gathering.
        if (users.getTotal_number()==users.getList().size()) {
            //拼团成功
            llUnDone.setVisibility(View.GONE);
            vTimer.setVisibility(View.GONE);
            tvSuc.setText("参团成功");
            tvSuc.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.VISIBLE);
            // type is set here for initImgs below, which adds an empty slot only when type is 0.
            type=1;
        } else {
            type=0;
            llUnDone.setVisibility(View.VISIBLE);
            tvSuc.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            // Fills the invite text with the joined count and the members still needed, for
            // example 3 and 2 for a team of 5. No color span is applied here.
            tvP.setText(getString(R.string.str_invite_join_group, users.getList().size(), (users.getTotal_number() - users.getList().size())));
            vTimer.setVisibility(View.VISIBLE);
            // Any earlier countdown is cancelled so only one timer writes the digit views.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            long time = DateUtil.timeToTimeMillis(users.getEnd_time());
            long now = System.currentTimeMillis();
            timer = new CountDownTimer(time - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished > 0) {
                        vTimer.setVisibility(View.VISIBLE);
                        // Same split into padded hours, minutes and seconds; for example, 59,000
                        // ms shows 00, 00, 59.
                        long hour = millisUntilFinished / (1000 * 60 * 60);
                        long min = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long sec = (millisUntilFinished - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000;
                        if (hour > 9) tvTimer[0].setText(hour + "");
                        else tvTimer[0].setText("0" + hour + "");
                        if (min > 9) tvTimer[1].setText(min + "");
                        else tvTimer[1].setText("0" + min + "");
                        if (sec > 9) tvTimer[2].setText(sec + "");
                        else tvTimer[2].setText("0" + sec + "");
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
        initImgs(users.getList());
    }

    /**
     * 加载头像
     *
     * @param users
     */
    private void initImgs(List<TeamListBean> users) {
        if (!CollectionUtil.isEmpty(users) ) {
            rlImgs.removeAllViews();
            // While still gathering, one extra slot is drawn, so 2 members give 3 slots. Reading
            // past the end throws, and the catch shows the pindan_wu placeholder in that slot.
            int max =  type == 0 ? users.size() + 1 : users.size();
            int i = 0;
            do {
                View view = LayoutInflater.from(this).inflate(R.layout.item_img_pin, null);
                ImageView img = view.findViewById(R.id.img);
                try {
                    Glide.with(this).load(users.get(i).getHeadImg()).
                            transform(new CircleCrop()).error(R.mipmap.shangpin_img_touxiang).into(img);
                } catch (Exception e) {
                    Glide.with(this).load(R.mipmap.pindan_wu).into(img);
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                // Each avatar shifts right by dp_30 per index inside the shared RelativeLayout, so
                // they overlap in a row.
                marginLayoutParams.leftMargin = i * getResources().getDimensionPixelOffset(R.dimen.dp_30);
                img.setLayoutParams(marginLayoutParams);
                rlImgs.addView(view);
                i++;
            } while (i < max);

        }
    }

    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen goes away, so no tick updates released views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.tv_order, R.id.tv_invite, R.id.tv_continue})
    public void onClick(View view) {
        if (isClickFast(view)) return;
        switch (view.getId()) {
            case R.id.tv_order:
                // Routing depends on the label set in the failure branch: the balance screen after
                // a failed group, order detail otherwise. Either way this screen closes.
                if (tvOrder.getText().toString().equals("查看余额"))
                    startActivity(new Intent(this,BalanceActivity.class));
                else
                    startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderId", orderId));
                finish();
                break;
            case R.id.tv_invite:
                UserBean currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
                // Shares using the product id, image and name from the intent plus the current
                // user's invite code.
                ShareUtil.toShareGroup(this, productId, teamOrderId, imgPath, productName, currentLoginUser.getInvitedCode());
                break;
            case R.id.tv_continue:
                // Returns to MainActivity with index 2 and closes this screen.
                startActivity(new Intent(this, MainActivity.class).putExtra("index", 2));
                finish();
                break;
        }
    }
}
