/*
 * Task screen showing a seven-day sign-in strip with a treasure box, a points and group-coupon
 * headline, and two task lists (weekly and newcomer). Data comes through the AppImpl presenter
 * with request codes 101 to 105, and onSuc parses each reply and redraws its part of the screen.
 * The actions sign, open box and receive task do not change the screen directly. Their replies
 * trigger fresh sign-info or task-index requests instead. The task index is also requested in
 * onCreate, on every onResume and on pull-to-refresh. onResume reads the login user and passes
 * that state to both adapters.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.TaskItemAdapter;
import com.jalnotor.wan.mine.bean.SignInfoBean;
import com.jalnotor.wan.mine.bean.TaskBean;
import com.jalnotor.wan.mine.bean.TaskItemDTO;
import com.jalnotor.wan.order.activity.PointShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.net.bean.RootResponseModel;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity<IBaseLoadView, AppImpl> implements TaskItemAdapter.ClickListener {
    /**
     * Request codes that route replies in onSuc. They must stay distinct from each other.
     */
    private static final int SIGN_INFO = 101;
    private static final int SIGN = 102;
    private static final int TASK_INDEX = 103;
    private static final int OPEN_BOX = 104;
    private static final int RECEIVE_TASK = 105;


    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_week)
    RecyclerView rvOthers;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    HeaderRecyclerAndFooterWrapperAdapter hItemAdapter;
    HeaderRecyclerAndFooterWrapperAdapter nHAdapter;
    TaskItemAdapter itemAdapter;
    TaskItemAdapter newAdapter;
    /**
     * These lists are shared with the two TaskItemAdapters. They are changed in place and then the
     * wrapping adapter is notified.
     */
    List<TaskItemDTO> items;
    List<TaskItemDTO> newItems;


    //签到
    @BindViews({R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7})
    TextView[] tvSignDays;
    /**
     * Parallel arrays: index i of tvSignDays and of tvSignPoints both belong to day i+1. initSign
     * indexes both with the same loop.
     */
    @BindViews({R.id.tv_sign_point1, R.id.tv_sign_point2, R.id.tv_sign_point3, R.id.tv_sign_point4, R.id.tv_sign_point5, R.id.tv_sign_point6, R.id.tv_sign_point7})
    TextView[] tvSignPoints;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDayTip;
    @BindView(R.id.tv_tosign)
    TextView tvToSign;
    @BindView(R.id.ll_module_sign)
    View vSign;
    SignInfoBean signInfoBean;

    /**
     * Index 0 and index 1 are always given the same selected and enabled state.
     */
    @BindViews({R.id.img_treasure, R.id.img_btn_treasure})
    ImageView[] imgTreasure;
    @BindView(R.id.rl_treasure)
    View rlTreasure;


    @BindView(R.id.tv_points)
    TextView tvMyPoints;

    @BindView(R.id.tv_group_coupon)
    TextView tvGroupCoupons;


    TaskBean taskBean;


    /**
     * Stays null until the first onResume, so initTaskAdapter first sets the weekly adapter to
     * logged out. onResume then corrects it.
     */
    UserBean currentLoginUser;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("任务");
        settitleThemeColor();
        initGoBack();
        // Pull-to-refresh is on and load-more is off. Both lists are fetched in full on each load.
        initSmartRefresh(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        // The two requests are independent, and each reply redraws only its own part of the
        // screen. The one exception is the points line, which both replies write.
        presenter.getSignInfo(SIGN_INFO);
        presenter.getTaskIndex(TASK_INDEX);

        initTaskAdapter();

    }

    private void initTaskAdapter() {
        items = new ArrayList<>();
        itemAdapter = new TaskItemAdapter(this, items, this);
        itemAdapter.setLogin(currentLoginUser != null);
        rvOthers.setLayoutManager(new LinearLayoutManager(this));
        rvOthers.addItemDecoration(new RecycleViewDivider(this));
        // The header object is the title string that onSuc passes to setHeaderView, bound into
        // tv1.
        hItemAdapter = new HeaderRecyclerAndFooterWrapperAdapter(itemAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tv1, (String) o);
            }
        };

        rvOthers.setAdapter(hItemAdapter);

        newItems = new ArrayList<>();
        newAdapter = new TaskItemAdapter(this, newItems, this);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.addItemDecoration(new RecycleViewDivider(this));
        nHAdapter = new HeaderRecyclerAndFooterWrapperAdapter(newAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tv1, (String) o);
            }
        };

        rvNews.setAdapter(nHAdapter);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh re-requests both the task index and the sign info.
        presenter.getTaskIndex(TASK_INDEX);
        presenter.getSignInfo(SIGN_INFO);

    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @OnClick({R.id.tv_transfor, R.id.tv_tosign, R.id.img_btn_treasure, R.id.img_treasure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_transfor://兑换
                startActivity(new Intent(this, PointShopActivity.class));
                break;
            case R.id.tv_tosign://签到
                // A successful sign reply reloads both the sign info and the task index instead of
                // updating the views locally.
                presenter.sign(SIGN);
                break;
            case R.id.img_btn_treasure:
            case R.id.img_treasure:
                //打开宝箱
                presenter.openBox(OPEN_BOX);
                break;

        }
    }

    /**
     * Every branch sits in an empty catch. A reply that fails to parse or render leaves the screen
     * as it was.
     */
    @Override
    public void onSuc(int what, Object obj) {
        super.onSuc(what, obj);

        switch (what) {
            case SIGN_INFO:
                try {
                    signInfoBean = ToolUtils.returnObj(obj, SignInfoBean.class);
                    initSign();
                } catch (Exception e) {
                }
                break;
            case TASK_INDEX:
                try {
                    taskBean = ToolUtils.returnObj(obj, TaskBean.class);
                    initView(taskBean.getPoints(), taskBean.getGroup_ticket());
                    // Each list is cleared before it is refilled, so repeated loads do not add
                    // duplicate rows. A list with no items has its RecyclerView hidden.
                    items.clear();
                    if (!CollectionUtil.isEmpty(taskBean.getItems())) {
                        items.addAll(taskBean.getItems());
                        hItemAdapter.setHeaderView(R.layout.layout_surprise_title, "每周任务");
                        rvOthers.setVisibility(View.VISIBLE);
                    } else {
                        rvOthers.setVisibility(View.GONE);
                    }


                    hItemAdapter.notifyDataSetChanged();
                    newItems.clear();
                    // Same steps as the weekly list, using getMission, the newcomer header and
                    // rvNews.
                    if (!CollectionUtil.isEmpty(taskBean.getMission())) {
                        newItems.addAll(taskBean.getMission());
                        nHAdapter.setHeaderView(R.layout.layout_surprise_title, "新手任务");
                        rvNews.setVisibility(View.VISIBLE);
                    } else {
                        rvNews.setVisibility(View.GONE);
                    }

                    nHAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                }
                break;
            case SIGN:
                try {
                    //刷新签到列表
                    presenter.getSignInfo(SIGN_INFO);
                    presenter.getTaskIndex(TASK_INDEX);
                } catch (Exception e) {
                }
                break;

            case OPEN_BOX:
                try {
                    // Sign info is reloaded so the box state updates, then the message from the
                    // reply is shown.
                    presenter.getSignInfo(SIGN_INFO);
                    RootResponseModel root = ToolUtils.returnObj(obj, RootResponseModel.class);
                    toast(root.msg);

                } catch (Exception e) {
                }
                break;
            case RECEIVE_TASK:
                try {
                    // Receiving a task only reloads the task index.
                    presenter.getTaskIndex(TASK_INDEX);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * The fixed offsets assume the formatted points text has five leading characters before the
     * value. The span runs from there to the end, so a 12-character result is styled from 5 to 12.
     * The coupon text is styled from 6 up to the last character, which stays plain. An empty
     * groupCoupon leaves the coupon view unchanged.
     */
    private void initView(String points, String groupCoupon) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.str_my_points, points));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_30));
        ssb.setSpan(absoluteSizeSpan, 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 5, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMyPoints.setText(ssb);
        if (!TextUtils.isEmpty(groupCoupon)) {
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(getString(R.string.str_my_group_coupon, groupCoupon));
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_30));
            ssb1.setSpan(absoluteSizeSpan1, 6, ssb1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.setSpan(new StyleSpan(Typeface.BOLD), 6, ssb1.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGroupCoupons.setText(ssb1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getTaskIndex(TASK_INDEX);
        // The login user is read on every resume, and the result is passed to both adapters.
        currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
        itemAdapter.setLogin(currentLoginUser != null);
        newAdapter.setLogin(currentLoginUser != null);
    }

    private void initSign() {
        try {
            // A null bean or is_open false hides both the sign strip and the treasure box.
            if (signInfoBean == null || !signInfoBean.isIs_open()) {
                vSign.setVisibility(View.GONE);
                rlTreasure.setVisibility(View.GONE);

            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.str_sign_day_tip, signInfoBean.getSignin_series()));
                // The colour covers index 5 up to the last character of the tip text.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_theme)), 5, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSignDayTip.setText(ssb);

                // For example, with signin_series 3, days 1 to 3 are selected with their point
                // text cleared. Days 4 to 7 show "+" followed by series.get(3) through
                // series.get(6). An index outside series throws into the outer catch, and the
                // later steps are skipped.
                for (int i = 0; i < tvSignPoints.length; i++) {
                    if (i < signInfoBean.getSignin_series()) {
                        tvSignPoints[i].setText("");
                        tvSignPoints[i].setSelected(true);
                        tvSignDays[i].setSelected(true);
                    } else {
                        tvSignPoints[i].setText("+" + signInfoBean.getSeries().get(i));
                        tvSignPoints[i].setSelected(false);
                        tvSignDays[i].setSelected(false);
                    }
                }

                //第七天
                if (signInfoBean.getSignin_series() < 7) {
                    imgTreasure[0].setSelected(false);
                    imgTreasure[1].setSelected(false);
                    imgTreasure[0].setEnabled(false);
                    imgTreasure[1].setEnabled(false);

                } else {
                    // There are three box states. Below seven days it is unselected and disabled.
                    // At seven or more with open_box 0 it is selected and enabled, so it can be
                    // clicked to open. Any other open_box value leaves it selected but disabled.
                    if (signInfoBean.getOpen_box() == 0) {
                        imgTreasure[0].setEnabled(true);
                        imgTreasure[1].setEnabled(true);

                        imgTreasure[0].setSelected(true);
                        imgTreasure[1].setSelected(true);
                    } else {
                        imgTreasure[0].setSelected(true);
                        imgTreasure[1].setSelected(true);
                        imgTreasure[0].setEnabled(false);
                        imgTreasure[1].setEnabled(false);
                    }
                }

                // The button is enabled only when already_signin is exactly 0. Any value other
                // than 0 or 1 shows the "签到" label but stays disabled.
                tvToSign.setText(signInfoBean.getAlready_signin() == 1 ? "已签到" : "签到");
                tvToSign.setEnabled(signInfoBean.getAlready_signin() == 0);
                // Passing an empty coupon updates only the points line and leaves the coupon text
                // as the task index set it.
                initView(signInfoBean.getPoints(), "");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void toReceive(TaskItemDTO dto) {
        //领取任务
        presenter.receiveTask(RECEIVE_TASK, dto.getId());
    }

    @Override
    public void toPublish() {
    }

    @Override
    public void toFind() {

    }


}
