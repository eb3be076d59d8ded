/*
 * Base screen that ties a presenter to the activity lifecycle and tracks network loads. onCreate
 * has the subclass create the presenter and attaches this view, and onDestroy detaches it.
 * onLoadStart and onLoadFinished count pending loads, so the progress indicator and the
 * SmartRefreshLayout stop only when the last one ends. The page counter follows refresh and
 * load-more gestures, failures show a toast, and code 401 logs the user out.
 */
package com.obridor.baselib.mvp.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obridor.baselib.activity.RootActivity;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.presenter.impl.BasePresenter;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.mvp.view.IBaseView;
import com.obridor.baselib.net.netlisenter.NetBeanListener;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity implements NetBeanListener, IBaseLoadView, OnRefreshLoadMoreListener {
	int id;
	public int page = 1;
	protected boolean isFullScreen;

	private ClipData.Item item;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化presenter
		createPresenter();
		if (presenter != null) {
			presenter.attachView((V) this, activity);
		}
	}

	/**
	 * 是否为同一控件的快速连续点击
	 */
	public boolean isClickFast(View v) {
		// Only a repeat tap on the same view id is checked with ToolUtils; a tap on a different
		// view records its id and returns false.
		if (id == v.getId()) {
			return ToolUtils.isFastClick();
		} else {
			id = v.getId();
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			presenter.detachView();
		}
		super.onDestroy();
	}

	public void onLoadAllFinish() {

	}

	/**
	 * presenter 绑定 抽象方法
	 */
	protected abstract void createPresenter();


	protected void setPresenter(P presenter) {
		this.presenter = presenter;
	}

	protected P getPresenter() {
		return presenter;
	}

	protected P presenter;

	public void onNetErr() {

	}
	@Override
	public void onFail(String code, String desc) {
		// 401：登录失效，退出登录
		if (code.equals("401")) {
			UserManager.sharedInstance(activity).logout();
		}
		toast(desc);
	}

	// 未结束的加载请求，全部结束后才收起进度与刷新状态
	List list = new ArrayList<>();
	public void onLoadFinished() {
		// Two onLoadStart calls leave two entries; the first finish removes one and keeps the
		// spinner, the second empties the list and hides it. A finish without a start still hides
		// everything.
		if (!CollectionUtil.isEmpty(list)){
			list.remove(0);
		}
		if (CollectionUtil.isEmpty(list)){
			hideProgress();
			if (refreshLayout != null) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
			}

			// new Handler() binds to the calling thread's looper, so this must run on a thread
			// that has one, such as the main thread; onLoadAllFinish runs 500 ms later.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onLoadAllFinish();
				}
			}, 500);
		}

	}

	public void onLoadStart() {
		showProgress();
		list.add("1");
	}

	public void onLoadAll() {
		if (refreshLayout != null) {
			refreshLayout.finishRefreshWithNoMoreData();
		}
	}

	public void onReload() {

	}

	public void onSysErr(int errCode, String desc) {

	}

	public void onSuc(Object object) {

	}

	public void onSuc(int code, Object object) {

	}

	@Override
	public void onHeader(String Authorization) {
		// Empty or null headers are skipped, so the stored token is kept.
		if (!TextUtils.isEmpty(Authorization)) {
			PreferenceUtil.getIntance(activity).putString("authorization", Authorization);
		}
	}


	//refreshLayout
	private SmartRefreshLayout refreshLayout;

	public void initSmartRefresh(SmartRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// page starts at 1, refresh resets it and each load-more adds one, so two load-mores after
		// a refresh give 3.
		page++;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
	}

	/**
	 * Returns true only when a user is logged in; otherwise it shows the dialog and returns false
	 * at once, without waiting for the choice.
	 */
	public boolean isLoginDialog(){
		boolean isLogin = false;
		if (UserManager.sharedInstance(activity).getCurrentLoginUser()==null){
			AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
			builder1.setTitle("提示");
			builder1.setMessage("您还未登录，请先登录");
			builder1.setPositiveButton("登录", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent();
					intent.setClassName("com.gold.resale","com.gold.resale.login.LoginActivity");
					startActivity(intent);
					dialog.dismiss();
				}
			});
			builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder1.show();
		}else {
			isLogin = true;
		}
		return isLogin;
	}

}
