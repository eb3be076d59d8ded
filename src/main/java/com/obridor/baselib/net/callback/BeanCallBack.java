package com.obridor.baselib.net.callback;

import com.obridor.baselib.net.NetConfig;
import com.obridor.baselib.net.bean.RootResponseModel;
import com.obridor.baselib.net.netlisenter.NetBeanListener;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a reply into one outcome and then always calls listener.onLoadFinished():
 * HTTP error -> onFail(http status, message); reply code SUCCESS_CODE -> onSuc; another reply code ->
 * onFail(code, msg); unknown host -> onSysError(HTTP_ERR_UNKNOWHOST); other I/O failure -> onNetError;
 * anything else (e.g. a reply that is not JSON) -> onSysError(HTTP_ERR_COMMON).
 */
public abstract class BeanCallBack<T extends RootResponseModel> implements Callback<T> {

    /**
     * The reply "code" of a successful request.
     */
    public static final String SUCCESS_CODE = "200";

    protected NetBeanListener listener;

    public BeanCallBack(NetBeanListener listener) {
        this.listener = listener;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String status, String err);

    public abstract void onNetError();

    public abstract void onSysError(int errCode, String errMess);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful()) {
                onFail(String.valueOf(response.code()), response.message());
            } else if (body == null) {
                onSysError(NetConfig.HTTP_ERR_COMMON, "empty reply");
            } else if (SUCCESS_CODE.equals(body.code)) {
                onSuc(response);
            } else {
                onFail(body.code, body.msg);
            }
        } finally {
            listener.onLoadFinished();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            if (t instanceof UnknownHostException) {
                onSysError(NetConfig.HTTP_ERR_UNKNOWHOST, t.getMessage());
            } else if (t instanceof IOException) {
                onNetError();
            } else {
                onSysError(NetConfig.HTTP_ERR_COMMON, t.getMessage());
            }
        } finally {
            listener.onLoadFinished();
        }
    }
}
