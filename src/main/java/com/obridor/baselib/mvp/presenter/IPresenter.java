package com.obridor.baselib.mvp.presenter;

import android.content.Context;

/**
 * BaseActivity attaches in onCreate and detaches in onDestroy; BaseFragment attaches in onCreate and
 * detaches in onDestroyView.
 */
public interface IPresenter<V> {
    void attachView(V view, Context context);

    void detachView();
}
