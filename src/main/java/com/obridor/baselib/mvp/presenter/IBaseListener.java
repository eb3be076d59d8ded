/*
 * Callbacks a request reports to for network, system and loading events.
 */
package com.obridor.baselib.mvp.presenter;

public interface IBaseListener {
    void onNetErr();

    void onSysErr(int errCode, String errInfo);

    void onLoadStart();

    void onLoadFinished();
}
