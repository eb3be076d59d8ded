/*
 * Extends the external preview screen so a post can be deleted, liked or shared, with network
 * calls going through an AppImpl presenter that uses this activity as its view. The post id is
 * read once in onCreate from the inherited info and reused by every action. The logged-in user is
 * re-read on each resume for sharing. Only a success tagged 0, the delete, is handled: it returns
 * the post id under "id" with RESULT_OK and closes, matching what PostListActivity reads for
 * request 3002. The remaining view callbacks are empty or return fixed values.
 */
package com.jalnotor.wan.post.acitivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.PictureExternalPreviewActivity;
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

public class PostPicPreviewActivity extends PictureExternalPreviewActivity implements IBaseLoadView, NetBeanListener, PictureExternalPreviewActivity.OnDelListener {
    AppPresenter presenter;
    /**
     * Tag for like requests; onSuc has no branch for it, so a successful like changes nothing on
     * this screen.
     */
    int ZAN = 101;
    UserBean userBean;
    /**
     * Stays 0 if info is null.
     */
    int postId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AppImpl(this);
        // Registers this activity for the del, zan and share callbacks it implements.
        setListener(this);

        if (info != null){
            postId = info.getPostId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a login completed after share() is picked up on return.
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
    }

    @Override
    public void del() {
        // Tag 0 routes the success to the delete branch of onSuc.
        presenter.delPost(0,postId);
    }

    @Override
    public void zan() {
        // Sends the post id together with the current like status taken from info.
        presenter.zan(ZAN,postId,info.getFavout_status());
    }

    @Override
    public void share() {
        // A logged-out user goes to login first; otherwise the share uses the user's invite code
        // and the inherited postBean.
        if (userBean == null){
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            ShareUtil.toSharePost(this,userBean.getInvitedCode(),postBean);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        // A failure from any request shows the server message as a short toast.
        CToast.showShort(this, errMsg);
    }

    @Override
    public void onSuc(int what, Object obj) {
        if (what == 0){
            toast("删除成功");

            // The result carries the deleted post's id so the list screen can drop that post.
            Intent intent = new Intent();
            intent.putExtra("id",postId);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onSuc(Object obj) {

    }

    @Override
    public void onNetErr() {

    }

    @Override
    public void onSysErr(int errCode, String errMsg) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onHeader(String title) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNullMessageLayout(String msg, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void showNullMessageLayout(String msg, int localImage, ThrowLayout.OnRetryListener listener) {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void baseFinish(int code) {

    }

    @Override
    public void baseFinish(int code, Intent i) {

    }

    @Override
    public void baseFinish() {

    }

    @Override
    public boolean checkLogin() {
        // Returns false without checking any login state.
        return false;
    }

    @Override
    public boolean checkLogin(int reqCode) {
        return false;
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void toggleSoftInput() {

    }

    @Override
    public void toast(CharSequence msg) {

    }

    @Override
    public void toast(int resid) {

    }

    @Override
    public void toastLong(CharSequence msg) {

    }

    @Override
    public void toastLong(int resid) {

    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int title, String message, String content, String confirm, String cancel, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int title, String message, String content, String confirm, String cancel, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1, int type, boolean isCancel, boolean canelOutside) {
        return null;
    }

    @Override
    public void dialogShowMessage(int title, String message, String content, String confirm, int type, DialogInterface.OnClickListener listener, boolean isCancel, boolean canelOutside) {

    }

    @Override
    public void dialogShowMessage(int title, String message, String content, String confirm, int type) {

    }

    @Override
    public void dialogShowSystemError(String confirm, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {

    }

    @Override
    public void dialogShowMessage(int title, String message, String content, String confirm) {

    }

}
