package com.obridor.baselib.net.netlisenter;

import com.obridor.baselib.mvp.presenter.IBaseListener;

/**
 * Receives the outcome of a request made through BeanNetUnit: onLoadStart, then one of onSuc / onFail /
 * onNetErr / onSysErr, then onLoadFinished. data is the reply's "data" as a String (JSON text for an
 * object or list, the plain value otherwise, null when absent).
 */
public interface NetBeanListener extends IBaseListener {

    void onSuc(Object data);

    void onSuc(int reqCode, Object data);

    void onFail(String code, String msg);

    /**
     * The reply's "authorization" header (null when it has none), after onSuc.
     */
    void onHeader(String authorization);
}
