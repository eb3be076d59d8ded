package com.obridor.baselib.mvp.presenter.impl;

import android.content.Context;

import com.obridor.baselib.mvp.biz.IBaseBiz;
import com.obridor.baselib.mvp.presenter.IPresenter;
import com.obridor.baselib.mvp.view.IBaseView;

/**
 * Holds the screen (v, null until attachView and after detachView) and the context it was attached with.
 */
public abstract class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    protected V v;
    protected Context context;

    @Override
    public void attachView(V view, Context context) {
        this.v = view;
        this.context = context;
    }

    @Override
    public void detachView() {
        this.v = null;
    }

    /**
     * Cancels the requests this presenter started.
     */
    public abstract void cancelBiz();

    /**
     * Cancels one request; null (nothing started yet) is ignored.
     */
    protected void cancelRequest(IBaseBiz biz) {
        if (biz != null) {
            biz.cancelRequest();
        }
    }
}
