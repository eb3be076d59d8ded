/*
 * Base MVP fragment that creates its presenter and attaches it in onCreate, detaches it in
 * onDestroyView, and reattaches it when the view is rebuilt. Requests report through onLoadStart
 * and onLoadFinished, which keep a count of pending loads in a list. Only when the last load
 * finishes are the progress and the SmartRefreshLayout indicators closed and onLoadAllFinish
 * called. Pull-to-refresh and load-more change the page number and turn off the progress dialog
 * for later loads. onFail logs the user out on code "401", and onHeader stores a returned
 * authorization value.
 */
package com.obridor.baselib.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.fragment.RootFragment;
import com.obridor.baselib.mvp.presenter.impl.BasePresenter;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.mvp.view.IBaseView;
import com.obridor.baselib.net.netlisenter.NetBeanListener;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends RootFragment implements NetBeanListener, IBaseLoadView, OnRefreshLoadMoreListener {

    protected P presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set true in onCreate; a refresh or load-more sets it false, so later loads show only the
     * refresh layout's own indicator and not showProgress.
     */
    protected boolean canShowProgress;
    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore adds 1.
     */
    public int page = 1;
    /**
     * Holds one marker per started, unfinished load, so its size is the number of pending
     * requests.
     */
    List list = new ArrayList<>();
    /**
     * Id of the last clicked view, used by isClickFast.
     */
    int id;

    /**
     * The first click on a different view only records its id and returns false; a repeat click on
     * the same id defers to ToolUtils.isFastClick.
     */
    public boolean isClickFast(View v) {
        if (id == v.getId()) {
            return ToolUtils.isFastClick();
        }
        this.id = v.getId();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before attach so the subclass can call setPresenter; if presenter stays null,
        // attaching is skipped.
        createPresenter();
        canShowProgress = true;
        if (presenter != null) presenter.attachView((V) this, activity);
    }

    /**
     * Set by onDestroyView, so onViewCreated reattaches only for a rebuilt view; the first view
     * relies on the attach done in onCreate.
     */
    private boolean viewDetached;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewDetached && presenter != null) presenter.attachView((V) this, activity);
        viewDetached = false;
    }

    protected abstract void createPresenter();

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected P getPresenter() {
        return presenter;
    }

    public void settitle(int resId) {
        settitle(getString(resId));
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        viewDetached = true;
        //销毁的时候调用
        super.onDestroyView();
    }

    @Override
    public void onSuc(Object response) {

    }

    @Override
    public void onSuc(int requestCode, Object response) {

    }

    @Override
    public void onFail(String msgCode, String msg) {
        // Code "401" logs the user out before the message is shown.
        if (msgCode.equals("401")) {
            UserManager.sharedInstance(activity).logout();
        }
        toast(msg);
    }

    public void onSysErr(int errCode, String errInfo) {

    }

    public void onNetErr() {

    }

    @Override
    public void onLoadFinished() {
        // Example: two loads started gives size 2; the first finish leaves 1 and does nothing
        // more; the second leaves 0, closes the indicators and calls onLoadAllFinish once. An
        // extra finish on an empty list still runs the completion branch.
        if (!CollectionUtil.isEmpty(list)) list.remove(0);
        if (CollectionUtil.isEmpty(list)) {
            //先最后做这个，有可能请求过程中有多个请求最后判断null
            hideProgress();
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            onLoadAllFinish();
        }
    }
    //全部加载完成前会多次调用,页面请求完成只调用一次

    public void onLoadAllFinish() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadStart() {
        if (canShowProgress) showProgress();
        // The value is never read; only the count of entries matters.
        list.add("1");
    }

    public void onLoadAll() {
        if (null != refreshLayout) refreshLayout.finishRefreshWithNoMoreData();
    }

    public void initSmartRefresh(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Registers this fragment so the layout's refresh and load-more gestures reach onRefresh
        // and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        canShowProgress = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        canShowProgress = false;
    }

    @Override
    public void onHeader(String authorization) {
        // A null or empty header is ignored, so an earlier stored value is kept.
        if (!TextUtils.isEmpty(authorization))
            PreferenceUtil.getIntance(activity).putString("authorization", authorization);
    }

}
