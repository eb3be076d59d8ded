package com.obridor.baselib.mvp.biz;

import com.obridor.baselib.mvp.presenter.IBaseListener;

import retrofit2.Call;

/**
 * Retrofit的Biz接口
 */

public interface IBaseAPIBiz<L extends IBaseListener> extends IBaseBiz {
    <T extends IBaseAPIBiz> T setCall(Call call);

    <T extends IBaseAPIBiz> T request(L listener);

    <T extends IBaseAPIBiz> T request(int requestCode, L listener);
}
