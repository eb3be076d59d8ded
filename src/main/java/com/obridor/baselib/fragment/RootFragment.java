/*
 * Gives each fragment the shared frame and the IBaseView behaviour, using three pieces of state:
 * the host activity taken in onAttach, the views found in onCreateView, and a progress dialog made
 * on first use. settitle and the show...Layout methods need onCreateView to have run, because the
 * views they use are null before it. Toasts, dialogs, login and finish calls need the fragment to
 * be attached. A height set before the view exists is stored and applied once onCreateView has
 * found the ThrowLayout.
 */
package com.obridor.baselib.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obridor.baselib.R;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.view.IBaseView;
import com.obridor.baselib.widget.common.CommonNoticeDialog;
import com.obridor.baselib.widget.common.ThrowLayout;

import butterknife.ButterKnife;

/**
 * Base of every fragment, like RootActivity: onCreateView puts the layout from attachLayoutRes() into the
 * same frame (title bar hidden until settitle, empty/error page over the content), binds the views with
 * ButterKnife and then calls init(). activity is the host, set when the fragment is attached.
 */
public abstract class RootFragment extends Fragment implements IBaseView {

    /**
     * Null before onAttach. It is the Context for toasts, dialogs, the login Intent and window
     * changes, and the activity that baseFinish closes.
     */
    protected Activity activity;

    private View titleBar;
    private TextView titleView;
    private ThrowLayout throwLayout;
    /**
     * Kept in a field so a height set before onCreateView is not lost. By default the page fills
     * the content area.
     */
    private int throwLayoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Built on the first showProgress and reused after that. It is dismissed when the view is
     * destroyed.
     */
    private Dialog progressDialog;

    /**
     * The subclass's own content layout, which is inflated into root_content.
     */
    protected abstract int attachLayoutRes();

    /**
     * Runs at the end of onCreateView, after ButterKnife binding, so the subclass's bound views
     * are ready here.
     */
    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so init() and everything after it can use activity.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.root_activity, container, false);
        titleBar = view.findViewById(R.id.rl_common_title);
        titleView = view.findViewById(R.id.tv_common_title);
        throwLayout = view.findViewById(R.id.root_throw_layout);
        // The title bar stays hidden until settitle shows it.
        titleBar.setVisibility(View.GONE);
        // Applies a height stored by an earlier setThrowLayoutHeight call, now that throwLayout
        // exists.
        setThrowLayoutHeight(throwLayoutHeight);
        ViewGroup content = view.findViewById(R.id.root_content);
        // Index 0 puts the content before any children root_content already has, so those children
        // draw above it.
        content.addView(inflater.inflate(attachLayoutRes(), content, false), 0);
        // Binding runs on the root after the content is added, so the subclass's bound fields
        // resolve; binding earlier would miss them.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog before the view goes so it is not left over a fragment with no
        // view. The dialog object is kept for reuse.
        hideProgress();
        super.onDestroyView();
    }

    public void settitle(String title) {
        titleView.setText(title);
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Height of the empty/error page in px (centred in the content area).
     */
    public void setThrowLayoutHeight(int height) {
        // The value is stored first, so before onCreateView only the field changes.
        throwLayoutHeight = height;
        if (throwLayout != null) {
            // Edits the existing LayoutParams in place, and requestLayout makes the new height
            // take effect.
            throwLayout.getLayoutParams().height = height;
            throwLayout.requestLayout();
        }
    }

    @Override
    public void showNullMessageLayout(String msg, int imgRes, ThrowLayout.OnRetryListener listener) {
        // The button label is fixed here. The two shorter overloads below pass imgRes 0, and the
        // shortest also supplies a default message.
        throwLayout.show(msg, imgRes, "去逛逛", listener);
    }

    @Override
    public void showNullMessageLayout(String msg, ThrowLayout.OnRetryListener listener) {
        showNullMessageLayout(msg, 0, listener);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        showNullMessageLayout("暂无数据", 0, listener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        // Network and system errors use the same button label and differ only in the message.
        throwLayout.show("网络连接失败，请检查网络", 0, "重新加载", listener);
    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {
        throwLayout.show(errMsg, 0, "重新加载", listener);
    }

    @Override
    public void hideExpectionPages() {
        // The null check lets showProgress call this even before the view exists.
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    /**
     * Shows the loading dialog; a new load also clears an empty/error page left from the last one.
     */
    @Override
    public void showProgress() {
        // The page is cleared even when the dialog is then skipped because the activity is gone.
        hideExpectionPages();
        // A Dialog needs a live activity window, so nothing is shown when the fragment is detached
        // or the host is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // There is one dialog per fragment, so repeated calls show the same dialog again.
        if (progressDialog == null) {
            progressDialog = new Dialog(activity, R.style.DialogStyle);
            progressDialog.setContentView(new ProgressBar(activity));
            // Touching outside does not close it, but it can still be cancelled, since a Dialog is
            // cancelable by default.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog was never made or is already hidden, so onDestroyView can
        // call it every time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void toast(CharSequence msg) {
        // All four toast methods use the host activity as their Context.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(CharSequence msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastLong(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Arguments follow CommonNoticeDialog.show's order: title (null), message, positive label
        // and listener, negative label and listener, positiveRes 0, cancelable true, cancelOutside
        // false.
        CommonNoticeDialog.show(activity, null, "网络连接失败，请检查网络", "重试", positive, "取消", negative, 0, true, false);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        CommonNoticeDialog.show(activity, null, msg, "重试", positive, "取消", negative, 0, true, false);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive) {
        // The overload chain fills positiveRes 0, no listener, cancelable true and no closing on
        // an outside touch.
        dialogShowMessage(reqCode, title, msg, positive, 0);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes) {
        dialogShowMessage(reqCode, title, msg, positive, positiveRes, null, true, false);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes,
                                  DialogInterface.OnClickListener listener, boolean cancelable, boolean cancelOutside) {
        // The same call as dialogShowRemind, with the negative label and listener left null.
        CommonNoticeDialog.show(activity, title, msg, positive, listener, null, null, positiveRes, cancelable, cancelOutside);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                               DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        // Defaults are positiveRes 0, cancelable, and not closed by an outside touch.
        return dialogShowRemind(reqCode, title, msg, positive, negative, posListener, negListener, 0, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                               DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener,
                                               int positiveRes, boolean cancelable, boolean cancelOutside) {
        // Returns the dialog so the caller can keep it or dismiss it.
        return CommonNoticeDialog.show(activity, title, msg, positive, posListener, negative, negListener, positiveRes, cancelable, cancelOutside);
    }

    @Override
    public boolean checkLogin() {
        // With a negative request code, startActivityForResult delivers no result, so this behaves
        // like a plain start.
        return checkLogin(-1);
    }

    /**
     * Opens the app's login screen (.login.LoginActivity) when nobody is logged in.
     */
    @Override
    public boolean checkLogin(int reqCode) {
        // When a user is logged in, no screen is opened.
        if (UserManager.sharedInstance(activity).isUserLogin()) {
            return true;
        }
        // The class is named from the app's package; for example, package "a.b" gives
        // "a.b.login.LoginActivity". The fragment's startActivityForResult sends the result to
        // this fragment's onActivityResult.
        startActivityForResult(new Intent().setClassName(activity, activity.getPackageName() + ".login.LoginActivity"), reqCode);
        // False tells the caller to stop the action that needed a login.
        return false;
    }

    /**
     * Closes the host activity.
     */
    @Override
    public void baseFinish() {
        // Finishes the whole host activity, not only this fragment.
        activity.finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        // The result is set before finish so it reaches whatever started the host.
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }

    @Override
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha runs from 0 (fully transparent) to 1 (opaque); for example, 0.5f dims the
        // host window and 1f restores it.
        lp.alpha = alpha;
        // The change only takes effect through setAttributes; editing the returned object alone
        // does not apply it.
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard when it is hidden and hides it when it is shown. HIDE_NOT_ALWAYS
        // leaves a keyboard that was shown forcibly in place.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
