/*
 * Shows a paged, pull-to-refresh list of message board entries. onCreate wires msgs into
 * MsgBoardAdapter and requests the first page. onRefresh and onLoadMore repeat the same request
 * with the page value held by BaseActivity, and onSuc merges each result into msgs. The adapter
 * holds the same msgs list object, so the screen updates by changing msgs in place and then
 * calling notifyDataSetChanged.
 */
package com.jalnotor.wan.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.MsgBoardAdapter;
import com.jalnotor.wan.mine.bean.MsgBoardBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言板
 */
public class MsgBoardListActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter receives this exact list instance, so it must be cleared and appended to, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    List<MsgBoardBean> msgs = new ArrayList<>();
    MsgBoardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("留言板");
        initGoBack();
        adapter = new MsgBoardAdapter(this,msgs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        initSmartRefresh(refreshLayout);
        // The first argument is always 0 in this class; page comes from BaseActivity rather than
        // from a field here.
        presenter.getMsgBroad(0,page);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is read after super.onLoadMore has run, so any change the base class makes to page
        // is part of this request.
        presenter.getMsgBroad(0,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getMsgBroad(0,page);
    }

    @Override
    public void onSuc(int taskId, Object result) {
        super.onSuc(taskId, result);
        // A null result returns before anything changes, so the list, the empty placeholder and
        // the loading state stay as they were.
        if (result==null){
            return;
        }
        List<MsgBoardBean> beans= ToolUtils.returnObj(result,new TypeToken<List<MsgBoardBean>>(){}.getType());
        // Page 1 replaces the list and later pages append. For example, a refresh over 5 existing
        // rows clears those 5 before the new rows are added.
        if (page==1){
            msgs.clear();
        }
        // An empty or unparsable page ends paging through onLoadAll. The placeholder appears only
        // when page 1 itself comes back empty.
        if (!CollectionUtil.isEmpty(beans)){
            msgs.addAll(beans);
        }else {
            if (page==1){
                showNullMessageLayout("暂无留言~", R.mipmap.liuyan_img_wu, null);
            }
            onLoadAll();
        }
        // Runs in every non-null case, so a page 1 that was cleared and got no rows also redraws
        // as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void createPresenter() {
        presenter =new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh;
    }
}
