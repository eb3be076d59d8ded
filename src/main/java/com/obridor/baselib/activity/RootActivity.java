/*
 * Subclasses supply attachLayoutRes and, after super.onCreate, call the title-bar methods; each of
 * those makes the bar visible, so a screen that calls none has no bar. The frame's views are
 * looked up once in onCreate into fields that the title, page and progress methods use, so those
 * methods must not run before onCreate. The dialog methods all go through CommonNoticeDialog.show.
 * The progress dialog is created lazily, reused, and dismissed in onDestroy.
 */
package com.obridor.baselib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obridor.baselib.R;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.view.IBaseView;
import com.obridor.baselib.widget.common.CommonNoticeDialog;
import com.obridor.baselib.widget.common.ThrowLayout;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate puts the layout from attachLayoutRes() into a frame (R.layout.root_activity)
 * under a title bar, which stays hidden until settitle / initGoBack / a right button is used, and beneath
 * an empty/error page (ThrowLayout); then it binds the views with ButterKnife, so a subclass can use them
 * right after super.onCreate. Also the IBaseView services: toasts, a progress dialog, dialogs, keyboard.
 */
public abstract class RootActivity extends AppCompatActivity implements IBaseView {

    /**
     * Set to this in onCreate; it is null before that.
     */
    protected Activity activity;

    private View titleBar;
    private TextView titleView;
    private ImageView backView;
    private ThrowLayout throwLayout;
    /**
     * Remembered so that a height set before onCreate is applied once throwLayout exists.
     */
    private int throwLayoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private Dialog progressDialog;

    protected abstract int attachLayoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        super.setContentView(R.layout.root_activity);
        titleBar = findViewById(R.id.rl_common_title);
        titleView = findViewById(R.id.tv_common_title);
        backView = findViewById(R.id.iv_common_back);
        throwLayout = findViewById(R.id.root_throw_layout);
        // Hidden by default; only the title-bar methods show it.
        titleBar.setVisibility(View.GONE);
        // Applies a height requested earlier through setThrowLayoutHeight.
        setThrowLayoutHeight(throwLayoutHeight);
        ViewGroup content = findViewById(R.id.root_content);
        // Inflated against root_content so its layout params apply, then added at index 0, so any
        // other children of root_content draw above it.
        content.addView(LayoutInflater.from(this).inflate(attachLayoutRes(), content, false), 0);
        // Binding comes after the subclass layout is attached; otherwise views from that layout
        // would not be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing progress dialog so it is not left attached to a destroyed activity.
        hideProgress();
        super.onDestroy();
    }

    /* ---------------- title bar ---------------- */

    public void settitle(String title) {
        // Also makes the bar visible if it was hidden.
        titleView.setText(title);
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the back arrow; it acts as the back key.
     */
    public void initGoBack() {
        titleBar.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so a subclass's own back handling also applies to
                // the arrow.
                onBackPressed();
            }
        });
    }

    public ImageView enableRightImage(int resId, View.OnClickListener listener) {
        // Looked up on each call; calling again replaces the icon and the listener.
        ImageView right = findViewById(R.id.iv_common_right);
        right.setImageResource(resId);
        right.setOnClickListener(listener);
        right.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        return right;
    }

    /**
     * A grey text button at the right of the title bar; enabled says whether it reacts to clicks.
     */
    public void enableGrayRightButton(String text, View.OnClickListener listener, boolean enabled) {
        TextView right = findViewById(R.id.tv_common_right);
        right.setText(text);
        right.setOnClickListener(listener);
        right.setEnabled(enabled);
        right.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    public void settitleColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    /**
     * Title bar in the theme colour with white title and arrow.
     */
    public void settitleThemeColor() {
        // Only the bar, title and arrow change; right-side buttons keep their colours.
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleView.setTextColor(Color.WHITE);
        backView.setColorFilter(Color.WHITE);
    }

    /* ---------------- empty / error page ---------------- */

    /**
     * Height of the empty/error page in px (centred in the content area); may be called before super.onCreate.
     */
    public void setThrowLayoutHeight(int height) {
        throwLayoutHeight = height;
        // Null before onCreate, when only the field is stored; onCreate applies it from there.
        if (throwLayout != null) {
            throwLayout.getLayoutParams().height = height;
            throwLayout.requestLayout();
        }
    }

    @Override
    public void showNullMessageLayout(String msg, int imgRes, ThrowLayout.OnRetryListener listener) {
        // The empty page uses a different button label from the error pages below.
        throwLayout.show(msg, imgRes, "去逛逛", listener);
    }

    @Override
    public void showNullMessageLayout(String msg, ThrowLayout.OnRetryListener listener) {
        showNullMessageLayout(msg, 0, listener);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener listener) {
        // This shortest form supplies the default no-data text and image 0.
        showNullMessageLayout("暂无数据", 0, listener);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener listener) {
        throwLayout.show("网络连接失败，请检查网络", 0, "重新加载", listener);
    }

    @Override
    public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener listener) {
        throwLayout.show(errMsg, 0, "重新加载", listener);
    }

    @Override
    public void hideExpectionPages() {
        throwLayout.hide();
    }

    /* ---------------- progress, toasts ---------------- */

    /**
     * Shows the loading dialog; a new load also clears an empty/error page left from the last one.
     */
    @Override
    public void showProgress() {
        // Runs even when finishing, so a stale error page is hidden either way.
        hideExpectionPages();
        // Skips the dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // Built once and reused on later calls. Touching outside does not dismiss it.
            progressDialog = new Dialog(this, R.style.DialogStyle);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void toast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastLong(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /* ---------------- dialogs ---------------- */

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Arguments to CommonNoticeDialog.show, in order: context, title, message, positive text
        // and listener, negative text and listener, positive style res, cancelable, and cancel on
        // outside touch.
        CommonNoticeDialog.show(this, null, "网络连接失败，请检查网络", "重试", positive, "取消", negative, 0, true, false);
    }

    @Override
    public void dialogShowSystemError(String msg, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        CommonNoticeDialog.show(this, null, msg, "重试", positive, "取消", negative, 0, true, false);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive) {
        // Defaults: no positive style, no listener, cancelable, and not cancelled by an outside
        // touch.
        dialogShowMessage(reqCode, title, msg, positive, 0);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes) {
        dialogShowMessage(reqCode, title, msg, positive, positiveRes, null, true, false);
    }

    @Override
    public void dialogShowMessage(int reqCode, String title, String msg, String positive, int positiveRes,
                                  DialogInterface.OnClickListener listener, boolean cancelable, boolean cancelOutside) {
        // Same call as dialogShowRemind, with the negative text and listener left null.
        CommonNoticeDialog.show(this, title, msg, positive, listener, null, null, positiveRes, cancelable, cancelOutside);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                               DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        return dialogShowRemind(reqCode, title, msg, positive, negative, posListener, negListener, 0, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int reqCode, String title, String msg, String positive, String negative,
                                               DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener,
                                               int positiveRes, boolean cancelable, boolean cancelOutside) {
        return CommonNoticeDialog.show(this, title, msg, positive, posListener, negative, negListener, positiveRes, cancelable, cancelOutside);
    }

    /* ---------------- login, finishing, window ---------------- */

    @Override
    public boolean checkLogin() {
        // A request code of -1 makes startActivityForResult act like startActivity, so no result
        // comes back.
        return checkLogin(-1);
    }

    /**
     * Opens the app's login screen (.login.LoginActivity) when nobody is logged in.
     */
    @Override
    public boolean checkLogin(int reqCode) {
        if (UserManager.sharedInstance(this).isUserLogin()) {
            return true;
        }
        // The class is resolved by name under the app package; for example, package com.x gives
        // com.x.login.LoginActivity, so that activity has to exist there and be declared.
        startActivityForResult(new Intent().setClassName(this, getPackageName() + ".login.LoginActivity"), reqCode);
        return false;
    }

    @Override
    public void baseFinish() {
        finish();
    }

    @Override
    public void baseFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void baseFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void backgroundAlpha(float alpha) {
        ToolUtils.setBackgroundAlpha(this, alpha);
    }

    @Override
    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Falls back to the decor view's token when nothing has focus, so the call still targets
        // this window.
        imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
    }
}
