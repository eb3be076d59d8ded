/*
 * Wraps one Retrofit call whose body is a BaseResponseModel, runs it asynchronously, and turns the
 * callback outcomes into NetBeanListener calls. setCall must come first; request then signals
 * onLoadStart and enqueues the call. On success the body's data goes to the listener, followed by
 * the response's authorization header. A token-invalid status is broadcast over EventBus instead
 * of reaching the listener, and gateway or empty statuses are dropped. The two request overloads
 * differ only in the int code passed back to onSuc.
 */
package com.obridor.baselib.common.base.net.netunti;

import android.text.TextUtils;
import android.util.Log;

import com.obridor.baselib.bean.EventNoticeBean;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.utils.EventBusUtil;
import com.obridor.baselib.mvp.biz.IBaseAPIBiz;
import com.obridor.baselib.net.bean.BaseResponseModel;
import com.obridor.baselib.net.callback.BeanCallBack;
import com.obridor.baselib.net.netlisenter.NetBeanListener;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.utils.StringUtil;

import retrofit2.Call;
import retrofit2.Response;

public class BeanNetUnit<T> implements IBaseAPIBiz<NetBeanListener> {

    /**
     * Set by setCall and read by request and cancelRequest. A Retrofit Call can be enqueued only
     * once, so running request twice on the same call throws; set a new or cloned call to repeat
     * it.
     */
    protected Call<BaseResponseModel<T>> call;


    @SuppressWarnings("unchecked")
    @Override
    public BeanNetUnit request(final NetBeanListener listener) {
        // Without a call nothing is sent and the listener hears nothing, not even onLoadStart;
        // only an error is logged.
        if (call == null) {
            LogUtils.e("请通过setCall方法设置请求句柄");
            return this;
        }
        listener.onLoadStart();
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(listener) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> response) {
                // token is null when the response has no authorization header; data is delivered
                // first, so the listener's onSuc runs before onHeader.
                String token = response.headers().get("authorization");
                listener.onSuc(response.body().data);
                listener.onHeader(token);
            }

            @Override
            public void onFail(String status, String err) {
                Log.e("state","status = "+status+"  "+err);
                // Worked cases: status 4002 posts EventNoticeBean 12289 with the message and skips
                // the listener. Status 502 or an empty status reaches nobody. Any other status,
                // e.g. 1001, goes to listener.onFail.
                if (!StringUtil.isEmpty(status) && status.equals(BaseConfig.SERVER_ERR_TOKEN_INVALIDATE)) {
                    EventBusUtil.post(new EventNoticeBean(12289, err));
                } else {
                    // gateway errors (500/502/504) and empty status are not passed on
                    if (!TextUtils.isEmpty(status) && !status.equals("504") && !status.equals("502") && !status.equals("500")) {
                        listener.onFail(status, err);
                    }
                }
            }

            @Override
            public void onNetError() {
                listener.onNetErr();
            }

            @Override
            public void onSysError(int errCode, String errMess) {
                listener.onSysErr(errCode, errMess);

            }
        });
        return this;
    }

    /**
     * Same flow as request(listener), except onSuc also receives code, so one listener can tell
     * apart several requests it started.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BeanNetUnit request(final int code, final NetBeanListener listener) {
        if (call == null) {
            LogUtils.e("请通过setCall方法设置请求句柄");
            return this;
        }
        listener.onLoadStart();
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(listener) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> response) {
                String token = response.headers().get("authorization");
                listener.onSuc(code, response.body().data);
                listener.onHeader(token);
            }

            @Override
            public void onFail(String status, String err) {
                Log.e("state","status = "+status+"  "+err);
                if (!StringUtil.isEmpty(status) && status.equals(BaseConfig.SERVER_ERR_TOKEN_INVALIDATE)) {
                    EventBusUtil.post(new EventNoticeBean(12289, err));
                } else {
                    // gateway errors (500/502/504) and empty status are not passed on
                    if (!TextUtils.isEmpty(status) && !status.equals("504") && !status.equals("502") && !status.equals("500")) {
                        listener.onFail(status, err);
                    }
                }
            }

            @Override
            public void onNetError() {
                listener.onNetErr();
            }

            @Override
            public void onSysError(int errCode, String errMess) {
                listener.onSysErr(errCode, errMess);
            }
        });
        return this;
    }

    @Override
    public BeanNetUnit setCall(Call call) {
        // Replaces any previous call without cancelling it, and returns this so it chains, e.g.
        // setCall(c).request(listener).
        this.call = call;
        return this;
    }

    @Override
    public void cancelRequest() {
        // Skips a call that was never set or is already cancelled; cancelling an in-flight call
        // makes Retrofit end it with a failure callback.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

}
