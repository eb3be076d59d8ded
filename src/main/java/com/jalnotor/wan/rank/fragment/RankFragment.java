/*
 * Shows one honor ranking list: the first three entries fill a fixed podium of avatars, names and
 * values, the rest go into a RecyclerView, and a footer shows the user's own standing. Three tabs
 * choose ranking type 1, 2 or 3, and a mode read from the fragment arguments is sent with every
 * request. init, each tab click and each pull-to-refresh call getHonorList with the same request
 * code. onSuc then rebuilds the podium, the shared rankList and the footer from the reply.
 */
package com.jalnotor.wan.rank.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.rank.adapter.RankAdapter;
import com.jalnotor.wan.rank.bean.RankItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    /**
     * Request code that onSuc uses to recognise the ranking reply.
     */
    public static final int HONOR_LIST = 1001;
    @BindViews({R.id.img_avatar1, R.id.img_avatar2, R.id.img_avatar3})
    ImageView[] imgAvatars;
    @BindViews({R.id.tv_nickname1, R.id.tv_nickname2, R.id.tv_nickname3})
    TextView[] tvNicknames;
    @BindViews({R.id.tv_money1, R.id.tv_money2, R.id.tv_money3})
    TextView[] tvMoneys;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_financial)
    TextView tvFinancial;
    @BindView(R.id.tv_charm)
    TextView tvCharm;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    RankAdapter adapter;
    /**
     * Current ranking type, 1, 2 or 3, set by the tabs; it also decides the value unit.
     */
    int type = 1;
    PageBean<RankItemBean> rankBean;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, so the adapter keeps the
     * same list.
     */
    List<RankItemBean> rankList;
    int mode;
    @BindView(R.id.v_self)
    View vSelf;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without a mode key, mode stays 0.
            mode = bundle.getInt("mode");
        }
        // initView runs after this request is sent, and onSuc uses rankList and adapter, so both
        // must exist by the time the reply is handled.
        presenter.getHonorList(HONOR_LIST, type, mode);
        initSmartRefresh(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so each reply replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        tvHot.setSelected(true);
        tvFinancial.setSelected(false);
        tvCharm.setSelected(false);
        tvHot.setTypeface(Typeface.DEFAULT_BOLD);
        tvFinancial.setTypeface(Typeface.DEFAULT);
        tvCharm.setTypeface(Typeface.DEFAULT);
        initView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_rank;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    /**
     * Each tab sets type, marks itself selected and bold, and resets the other two, then reloads;
     * tapping the current tab reloads too.
     */
    @OnClick({R.id.tv_hot, R.id.tv_financial, R.id.tv_charm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hot:
                type = 1;
                tvHot.setSelected(true);
                tvFinancial.setSelected(false);
                tvCharm.setSelected(false);
                tvHot.setTypeface(Typeface.DEFAULT_BOLD);
                tvFinancial.setTypeface(Typeface.DEFAULT);
                tvCharm.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_financial:
                type = 2;
                tvHot.setSelected(false);
                tvFinancial.setSelected(true);
                tvCharm.setSelected(false);
                tvFinancial.setTypeface(Typeface.DEFAULT_BOLD);
                tvHot.setTypeface(Typeface.DEFAULT);
                tvCharm.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_charm:
                type = 3;
                tvHot.setSelected(false);
                tvFinancial.setSelected(false);
                tvCharm.setSelected(true);
                tvCharm.setTypeface(Typeface.DEFAULT_BOLD);
                tvFinancial.setTypeface(Typeface.DEFAULT);
                tvHot.setTypeface(Typeface.DEFAULT);
                break;
        }
        presenter.getHonorList(HONOR_LIST, type, mode);
    }

    @Override
    public void onSuc(int requestCode, Object result) {
        super.onSuc(requestCode, result);
        if (requestCode == HONOR_LIST) {
            try {
                // ToolUtils.returnObj receives the Gson type for a page of RankItemBean, which the
                // result is cast to.
                rankBean = (PageBean<RankItemBean>) ToolUtils.returnObj(result, new TypeToken<PageBean<RankItemBean>>() {
                }.getType());
                rankList.clear();
                if (rankBean != null) {
                    initTop();
                    // Entries from index 3 on go to the list, because indexes 0 to 2 are on the
                    // podium: a reply of 10 entries gives 7 rows.
                    for (int i = 3; i < rankBean.getList().size(); i++) {
                        rankList.add(rankBean.getList().get(i));
                    }
                }
                // The adapter type is updated together with the reply, so row units switch along
                // with the new data.
                adapter.setType(type);
                vSelf.setVisibility(View.VISIBLE);
                // A self value of 7 shows current rank 7; a value of 15 shows 5 places short of
                // 10th.
                if (rankBean.getSelf() <= 10) {
                    tvTip.setText("我的排名：当前排名第" + rankBean.getSelf() + "名");
                } else {
                    tvTip.setText("我的排名：距离第10名还差" + (rankBean.getSelf() - 10) + "人");
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any failure, including a null parsed page reaching getSelf, hides the footer and
                // redraws the list in whatever state it is in.
                Log.e("---", e.toString());
                vSelf.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getHonorList(HONOR_LIST, type, mode);
    }

    private void initView() {
        rankList = new ArrayList<>();
        adapter = new RankAdapter(getActivity(), rankList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    private void initTop() {
        //展示图片
        try {
            // Index i of the three view arrays is podium place i+1. With fewer than three entries,
            // get throws, the catch ends the loop, and the remaining slots keep their old content.
            for (int i = 0; i < 3; i++) {
                RankItemBean bean = rankBean.getList().get(i);
                Glide.with(getActivity())
                        .load(bean.getHeadImg())
                        //设置错误图片
                        .error(R.mipmap.shangpin_img_touxiang)
                        //设置为圆形
                        .circleCrop()
                        .into(imgAvatars[i]);
                tvNicknames[i].setText(bean.getNickname());
                if (type == 2) {
                    tvMoneys[i].setText(bean.getValue() + "元");
                } else {
                    tvMoneys[i].setText(bean.getValue() + "人");
                }
            }
        } catch (Exception e) {
        }
    }
}
