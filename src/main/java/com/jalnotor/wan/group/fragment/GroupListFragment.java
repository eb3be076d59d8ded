/*
 * Shows a paged, pull-to-refresh list of group entries in one of two modes set by the "type"
 * argument: "1" loads the presenter's group index, and any other value loads the join list. The
 * first load, a refresh and a load-more all send the same request with the inherited page value.
 * onSuc merges each result into the shared goods list, which sits behind a header-wrapping
 * adapter. The same response also supplies the rule text opened by the rule image, the header
 * count and the tip text.
 */
package com.jalnotor.wan.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.WebActivity;
import com.jalnotor.wan.goods.bean.GroupListBean;
import com.jalnotor.wan.group.adapter.GroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseFragment<IBaseLoadView, AppImpl> {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img_rule)
    ImageView imgRule;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Mode read from the arguments in init; "1" selects the index request, the captain item layout
     * and the first header wording, and anything else selects the join variants.
     */
    String type;

    GroupAdapter adapter;
    /**
     * Backing list handed to GroupAdapter; onSuc clears it on page 1 and appends on later pages,
     * so it must stay the same instance the adapter holds.
     */
    List<GroupListBean> goods;

    /**
     * Wraps adapter to add a header row; data changes are announced through this wrapper, not the
     * inner adapter.
     */
    HeaderRecyclerAndFooterWrapperAdapter hAdapter;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    /**
     * Rule text from the latest successful response, passed to WebActivity as "tip"; null until a
     * response arrives.
     */
    String rule;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_group_list;
    }

    @Override
    protected void init() {
        // 600 dp converted to pixels for this screen's density.
        setThrowLayoutHeight(ToolUtils.dip2px(getActivity(), 600f));

        // Read before initAdapter because both the request and the item layout depend on it.
        type = (String) getArguments().get("type");
        if (type.equals("1")) {
            presenter.getGroupIndex(0, page);
        } else {
            presenter.getGroupJoinList(0, page);
        }

        initSmartRefresh(refreshLayout);
        initAdapter();


    }

    private void initAdapter() {
        goods = new ArrayList<>();
        if (type.equals("1")) {
            adapter = new GroupAdapter(getActivity(), R.layout.item_group_captain, goods, type);
        } else {
            adapter = new GroupAdapter(getActivity(), R.layout.item_group, goods, type);
        }
        // Header data is the surplus number given to setHeaderView in onSuc, inserted into a count
        // line whose wording follows type.
        hAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
                if (type.equals("1")) {
                    holder.setText(R.id.tv, "今日剩余发团次数：" + data + "次");
                } else {
                    holder.setText(R.id.tv, "今日剩余拼团次数：" + data + "次");
                }

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv.setAdapter(hAdapter);

    }

    @OnClick({R.id.img_rule})
    public void onClick(View v) {
        // Drops taps that isClickFast reports as coming too soon after the previous one.
        if (isClickFast(v)) return;
        switch (v.getId()) {
            case R.id.img_rule:
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", "拼团规则").putExtra("tip", rule));
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuc(int requestCode, Object result) {
        super.onSuc(requestCode, result);
        try {
            // A null result only shows the empty-content layout and leaves the list untouched.
            if (result == null) {
                 showNullMessageLayout("暂无内容",R.mipmap.sousuo_img_wu,null);
                 return;
            }
            // Page 1 means a first load or a refresh, so old rows are dropped before the new ones
            // are added; later pages append.
            if (page == 1) {
                goods.clear();
            }
            // Converts the raw result into a page of GroupListBean through the Gson type token; a
            // failed conversion lands in the catch block.
            PageBean<GroupListBean> pageBean = (PageBean<GroupListBean>) ToolUtils.returnObj(result, new TypeToken<PageBean<GroupListBean>>() {
            }.getType());

            rule = pageBean.getRule();
            // An empty list on page 1 shows the empty-data layout and stops load-more; on a later
            // page it means the end was reached and onLoadAll handles it.
            if (CollectionUtil.isEmpty(pageBean.getList())) {
                if (page == 1) {
                    showNullMessageLayout("暂无数据",R.mipmap.sousuo_img_wu,null);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    onLoadAll();
                }
            } else {
                goods.addAll(pageBean.getList());
            }
            // The header is reset on every response, so the count follows the latest server value
            // even when the list is empty.
            hAdapter.setHeaderView(R.layout.item_group_list_head, pageBean.getSurplus_number());
            tvTip.setText(pageBean.getTeam_explain());
            hAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            // On failure only the first page changes the screen: the list is redrawn and the empty
            // layout shown, while a failed later page leaves existing rows as they are.
            if (page == 1) {
                hAdapter.notifyDataSetChanged();
                showNullMessageLayout("暂无内容",R.mipmap.sousuo_img_wu,null);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The request is sent after the base handler runs, so any change it makes to page applies
        // to this request.
        super.onLoadMore(refreshLayout);
        if (type.equals("1")) {
            presenter.getGroupIndex(0, page);
        } else {
            presenter.getGroupJoinList(0, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as load-more; which rows onSuc keeps depends on the page value left by the
        // base handler.
        super.onRefresh(refreshLayout);
        if (type.equals("1")) {
            presenter.getGroupIndex(0, page);
        } else {
            presenter.getGroupJoinList(0, page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops the adapter's timers once the fragment is destroyed; adapter is null if
            // destruction comes before init.
            adapter.cancelAllTimers();
        }

    }

    /**
     * Stores type in the argument bundle, where init reads it.
     */
    public static GroupListFragment newInstance(String type) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Updates the field and any existing argument bundle so a later init reads the new value; it
     * sends no new request, and without a bundle only the field changes.
     */
    public void updateArguments(String type) {
        this.type = type;
        Bundle b = getArguments();
        if (b != null) {
            b.putString("type", this.type);
        }
    }
}
