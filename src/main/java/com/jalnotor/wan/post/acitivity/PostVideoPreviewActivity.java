/*
 * Shows a picked video in the inherited video player and turns its delete, like and share actions
 * into calls to the app presenter and the share helper. onCreate builds the presenter, registers
 * this activity with the player and copies the post id from the inherited info; del and zan then
 * send requests carrying that id. Presenter replies arrive through onSuc, where only request code
 * 0, the delete, is acted on: the deleted id goes back to the caller and the screen closes. The
 * logged-in user is re-read on every resume and decides whether sharing can go ahead.
 */
package com.jalnotor.wan.post.acitivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.AppPresenter;
import com.jalnotor.wan.base.ShareUtil;
import com.jalnotor.wan.login.LoginActivity;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.net.netlisenter.NetBeanListener;
import com.obridor.baselib.utils.CToast;
import com.obridor.baselib.widget.common.CommonNoticeDialog;
import com.obridor.baselib.widget.common.ThrowLayout;

public class PostVideoPreviewActivity extends PictureVideoPlayActivity implements IBaseLoadView, NetBeanListener, PictureExternalPreviewActivity.OnDelListener {

    /**
     * Created in onCreate with this activity as its view, so presenter replies come back to the
     * onSuc and onFail methods below.
     */
    AppPresenter presenter;
    /**
     * Request code sent with like requests; because it differs from 0, onSuc does not treat a like
     * reply as a delete.
     */
    int ZAN = 101;
    /**
     * Stays 0 when info is null at creation, in which case delete and like requests carry id 0.
     */
    int postId;
    /**
     * Null when nobody is logged in; share uses that to send the user to the login screen instead.
     */
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AppImpl(this);
        // Passes this activity, as an OnDelListener, to the inherited player so its delete, like
        // and share actions reach del, zan and share at the end of this class.
        setListener(this);
        if (info != null) {
            postId = info.getPostId();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read here rather than in onCreate so that coming back from the login screen opened by
        // share picks up the new login.
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
    }

    @Override
    public void baseFinish(int number, Intent intent) {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void baseFinish() {

    }

    @Override
    public void baseFinish(int number) {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public void toast(int resId) {

    }

    @Override
    public void toast(CharSequence text) {

    }

    @Override
    public void toastLong(int resId) {

    }

    @Override
    public void toastLong(CharSequence text) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void showNullMessageLayout(String msg, ThrowLayout.OnRetryListener onRetryListener) {

    }

    @Override
    public void showNullMessageLayout(String msg, int resId, ThrowLayout.OnRetryListener onRetryListener) {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener) {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener) {

    }

    @Override
    public void showSysErrLayout(String msg, ThrowLayout.OnRetryListener onRetryListener) {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {

    }

    @Override
    public void dialogShowSystemError(String errorMsg, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {

    }

    @Override
    public void dialogShowMessage(int requestCode, String title, String message, String positive) {

    }

    @Override
    public void dialogShowMessage(int requestCode, String title, String message, String positive, int positiveResource, DialogInterface.OnClickListener onPositiveClickListener, boolean cancelable, boolean canceledOnTouchOutside) {

    }

    @Override
    public void dialogShowMessage(int requestCode, String title, String message, String positive, int positiveResource) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int requestCode, String title, String message, String positive, String negative, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int requestCode, String title, String message, String positive, String negative, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener, int positiveResource, boolean cancelable, boolean canceledOnTouchOutside) {
        return null;
    }

    @Override
    public void onSuc(int reqCode, Object obj) {
        // 0 is the request code del passes to delPost; on success the post id is returned under
        // the key "id" with RESULT_OK before the screen closes.
        if (reqCode == 0) {
            toast("删除成功");
            Intent intent = new Intent();
            intent.putExtra("id", postId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSuc(Object obj) {

    }

    @Override
    public void onFail(String code, String msg) {
        // Any failed request shows the message it returned as a short toast.
        CToast.showShort(this, msg);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public boolean checkLogin(int type) {
        return false;
    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onHeader(String msg) {

    }

    @Override
    public void onNetErr() {

    }

    @Override
    public void onSysErr(int code, String msg) {

    }

    @Override
    public void del() {
        // Request code 0 is what onSuc matches to return the deleted id and finish.
        presenter.delPost(0, postId);
    }

    @Override
    public void zan() {
        // Sends the like status taken from info along with the post id.
        presenter.zan(ZAN, postId, info.getFavout_status());
    }

    @Override
    public void share() {

        // Without a login, opens the login screen and stops; after logging in, onResume reloads
        // userBean so the next share goes through.
        if (userBean == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // postBean comes from the player class; the current user's invited code is passed with it
        // to the share helper.
        ShareUtil.toSharePost(this, userBean.getInvitedCode(), postBean);
    }
}
