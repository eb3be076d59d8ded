/*
 * Shows a group-buy team the user belongs to, either still gathering members with a countdown or
 * already complete with its winners. onCreate reads the team order id, order id, mode flag and SKU
 * from the intent, then asks the presenter for team info under request code GROUP_TEAM. The reply
 * arrives in onSuc, which parses it into a page of team members and hands it to initView. initView
 * chooses the layout from type, starts or skips the countdown, and in both branches ends in
 * initImgs, which reads type again to decide whether to add an empty slot. The countdown timer is
 * kept in a field so a new load or onDestroy can cancel it.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.goods.bean.TeamListBean;
import com.jalnotor.wan.main.activity.MainActivity;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;

import java.util.List;

public class GroupOrderSucActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv_tip)
    TextView tvSuc;
    @BindView(R.id.ll_doing)
    View llUnDone;
    @BindView(R.id.ll_done)
    View llDone;
    @BindView(R.id.tv_people)
    TextView tvP;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.v_timer)
    View vTimer;
    @BindView(R.id.tv_tip1)
    TextView tvTimeTip;
    @BindView(R.id.rl_imgs)
    RelativeLayout rlImgs;
    @BindView(R.id.rl_winning)
    RelativeLayout rlWinnings;
    @BindViews({R.id.tv_h, R.id.tv_min, R.id.tv_second})
    TextView[] tvTimer;

    /**
     * Request code passed to the presenter and matched in onSuc to recognise the team-info reply.
     */
    private static final int GROUP_TEAM = 5;
    private static final int GUESS_LIKE = 3;

    String teamOrderId, orderId;
    UserBean currentLoginUser;

    /**
     * Read from the intent with default 0, so a missing extra shows the in-progress layout.
     */
    private int type;//0拼团中 1拼团成功

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_order_group;
    }

    GoodSkuBean skuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamOrderId = getIntent().getStringExtra("teamOrderId");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        skuBean = (GoodSkuBean) getIntent().getSerializableExtra("skuBean");
        settitle(type == 0 ? "拼团中" : "拼团成功");
        initGoBack();
        currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
        presenter.getTeamInfo(GROUP_TEAM, teamOrderId);

    }

    PageBean<TeamListBean> teamBean;

    /**
     * Only the GROUP_TEAM code is handled here. Its result is converted with a Gson TypeToken
     * because a generic page type cannot be named by a plain class literal.
     */
    @Override
    public void onSuc(int what, Object objResult) {
        super.onSuc(what, objResult);
        if (what == GROUP_TEAM) {
            teamBean = (PageBean<TeamListBean>) ToolUtils.returnObj(objResult, new TypeToken<PageBean<TeamListBean>>() {
            }.getType());
            initView(teamBean);

        }
    }

    /**
     * 加载users
     *
     * @param users
     */
    private void initView(PageBean<TeamListBean> users) {
        // In-progress mode. rest is how many members are still needed; for example, a total of 5
        // with 3 joined gives rest 2.
        if (type == 0) {
            llUnDone.setVisibility(View.VISIBLE);
            tvSuc.setVisibility(View.GONE);
            llDone.setVisibility(View.GONE);
            int rest = users.getTotal_number() - users.getList().size();
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.str_invite_join_group, users.getList().size(), rest));
            // Colors only the digits of rest by counting back from the end of the formatted
            // string. The span is right only while the string resource has exactly 12 characters
            // after the second number. With rest 2, the span covers the one character just before
            // those 12.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_theme)), builder.length() - 12 - String.valueOf(rest).length(), builder.length() - 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvP.setText(builder);
            vTimer.setVisibility(View.VISIBLE);
            tvTimeTip.setText("剩余时间");
            tvTimeTip.setVisibility(View.VISIBLE);
            // Cancel any earlier countdown before starting a new one, so two timers never write to
            // the same digit views.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            long time = DateUtil.timeToTimeMillis(users.getEnd_time());
            long now = System.currentTimeMillis();
            // Counts down from now to the team's end time, ticking once a second.
            timer = new CountDownTimer(time - now, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished > 0) {
                        vTimer.setVisibility(View.VISIBLE);
                        // Splits the remaining milliseconds into hours, minutes and seconds. For
                        // example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as 01, 02, 05. Values
                        // below 10 get a leading zero. Hours are not capped, so 100 or more hours
                        // show three digits.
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
        } else {
            //拼团成功
            llUnDone.setVisibility(View.GONE);
            vTimer.setVisibility(View.GONE);
            tvSuc.setText("拼团成功");
            tvSuc.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.VISIBLE);
            // Completed mode also lays out the winner row from the same member list.
            initWinnings(users.getList());
        }
        initImgs(users.getList());
    }

    /**
     * 加载头像
     *
     * @param users
     */
    private void initImgs(List<TeamListBean> users) {
        // Returns with no views changed when CollectionUtil reports the list empty, so earlier
        // avatars stay in that case.
        if (CollectionUtil.isEmpty(users)) return;

        rlImgs.removeAllViews();

        // In-progress mode draws one slot more than there are members, so 3 members give 4 slots.
        // On that last pass users.get(i) throws, and the catch loads the pindan_wu placeholder,
        // which marks the open place.
        int max = type == 0 ? users.size() + 1 : users.size();

        int i = 0;
        // The do-while runs its body at least once, which the empty check above allows.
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
            // Avatars overlap in one RelativeLayout, each shifted right by i times dp_30, so the
            // third sits at 2 × dp_30.
            marginLayoutParams.leftMargin = i * getResources().getDimensionPixelOffset(R.dimen.dp_30);
            img.setLayoutParams(marginLayoutParams);
            rlImgs.addView(view);
            i++;
        } while (i < max);

    }

    /**
     * 加载中奖人头像
     *
     * @param users
     */
    private void initWinnings(List<TeamListBean> users) {
        if (CollectionUtil.isEmpty(users)) return;
        rlWinnings.removeAllViews();

        int max = users.size();

        int i = 0;
        int j = 0;
        do {
            // Skips members whose orderStatus is 1, 5 or 9. j walks the list while i counts only
            // avatars placed, so the shown avatars stay packed. For example, statuses 1, 3, 9, 4
            // place two avatars, at offsets 0 and dp_30.
            if (users.get(j).getOrderStatus() != 1 && users.get(j).getOrderStatus() != 5 && users.get(j).getOrderStatus() != 9) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_img_pin, null);
                ImageView img = view.findViewById(R.id.img);
                Glide.with(this).load(users.get(j).getHeadImg()).
                        transform(new CircleCrop()).error(R.mipmap.shangpin_img_touxiang).into(img);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                marginLayoutParams.leftMargin = i * getResources().getDimensionPixelOffset(R.dimen.dp_30);
                img.setLayoutParams(marginLayoutParams);
                rlWinnings.addView(view);
                i++;
            }
            j++;
        } while (j < max);
    }

    /**
     * Shared by initView and onDestroy; it stays null until the first in-progress load and again
     * after onDestroy.
     */
    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks after the activity is gone, so onTick does not touch the views of a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.tv_order, R.id.tv_invite, R.id.tv_continue})
    public void onClick(View view) {
        // Ignores the tap when isClickFast reports it, before any branch runs.
        if (isClickFast(view)) return;
        switch (view.getId()) {
            case R.id.tv_order:
                finish();
                break;
            case R.id.tv_invite:
                UserBean currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
                // Shares the team using product fields from the intent's skuBean and the current
                // user's invite code, so both must be present here.
                ShareUtil.toShareGroup(GroupOrderSucActivity.this, skuBean.getProductId(), teamOrderId, skuBean.getImgPath(), skuBean.getProductName(), currentLoginUser.getInvitedCode());
                break;
            case R.id.tv_continue:
                // Returns to MainActivity with index 0 and closes this screen.
                startActivity(new Intent(this, MainActivity.class).putExtra("index", 0));
                finish();
                break;
        }
    }
}
