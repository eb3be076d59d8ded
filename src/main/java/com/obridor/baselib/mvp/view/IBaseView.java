/*
 * The calls a presenter uses to drive its screen, whether an activity or a fragment such as
 * RootFragment implements them. They cover toasts, a progress dialog, full-page empty and error
 * states, modal dialogs, a login gate, closing the host, window dimming and the soft keyboard. In
 * each overload family the shorter forms delegate to the longest with defaults filled in.
 */
package com.obridor.baselib.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.obridor.baselib.widget.common.CommonNoticeDialog;
import com.obridor.baselib.widget.common.ThrowLayout;

/**
 * What every screen offers its presenter: messages, progress, the empty / error page (ThrowLayout),
 * dialogs, the login check and closing.
 */
public interface IBaseView {

    /**
     * Each int form takes a string resource id, and each CharSequence form shows the text as
     * given.
     */
    void toast(CharSequence msg);

    void toast(int resId);

    void toastLong(CharSequence msg);

    void toastLong(int resId);

    /**
     * In RootFragment this also clears any empty or error page. Pair each call with hideProgress.
     */
    void showProgress();

    void hideProgress();

    /**
     * A full-page empty state drawn over the content. The shorter overloads supply a default
     * message and image.
     */
    void showNullMessageLayout(String msg, int imgRes, ThrowLayout.OnRetryListener listener);

    void showNullMessageLayout(String msg, ThrowLayout.OnRetryListener listener);

    void showNullMessageLayout(ThrowLayout.OnRetryListener listener);

    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener);

    /**
     * Hides whichever empty or error page is showing; RootFragment does nothing here before its
     * view exists.
     */
    void hideExpectionPages();

    void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative);

    void dialogShowSystemError(String msg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative);

    void dialogShowMessage(int reqCode, String title, String msg, String positive);

    void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes);

    void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes,
                           DialogInterface.OnClickListener listener, boolean cancelable, boolean cancelOutside);

    /**
     * A two-button dialog, returned so the caller can dismiss it later.
     */
    CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                        DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener);

    CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                        DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener,
                                        int positiveRes, boolean cancelable, boolean cancelOutside);

    /**
     * True when a user is logged in; otherwise opens the login screen and gives false.
     */
    boolean checkLogin();

    /**
     * As checkLogin(), the login screen being started for a result with reqCode.
     */
    boolean checkLogin(int reqCode);

    /**
     * Each baseFinish closes the host activity, and the forms with a result set it first.
     */
    void baseFinish();

    void baseFinish(int resultCode);

    void baseFinish(int resultCode, Intent data);

    /**
     * The host window's alpha, from 0 (transparent) to 1 (opaque).
     */
    void backgroundAlpha(float alpha);

    void toggleSoftInput();
}
