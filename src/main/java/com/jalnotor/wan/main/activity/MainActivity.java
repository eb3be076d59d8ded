/*
 * Hosts five tab fragments in one container and switches between them by showing one and hiding
 * the rest. The index order set in initFragment is shared by showFragment, setSelectTab and the
 * "index" extra read in onNewIntent. Fragments given this activity as listener can switch tabs
 * through changeListener and pass customer-service settings through refreshService, which decide
 * when the imgKefu button is visible. Tab setup runs in onCreate, or after a granted permission
 * result, and must come before any showFragment call. On each resume with a logged-in user it sets
 * the push alias and enables push.
 */
package com.jalnotor.wan.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jalnotor.wan.R;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.fragment.ClassifyFragment;
import com.jalnotor.wan.main.fragment.GroupMainFragment;
import com.jalnotor.wan.main.fragment.HomeFragment;
import com.jalnotor.wan.main.fragment.MineFragment;
import com.jalnotor.wan.main.fragment.ShopCartFragment;
import com.jalnotor.wan.main.inter.OnChangeListener;
import com.jalnotor.wan.mine.bean.InviteCodeBean;
import com.jalnotor.wan.util.ServiceListenerUtils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.AppManager;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.utils.LogUtils;

public class MainActivity extends BaseActivity implements OnChangeListener {
    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindViews({R.id.tv_home, R.id.tv_classify, R.id.tv_shopcart, R.id.tv_mine})
    TextView[] tvs;

    HomeFragment homeFragment;
    ClassifyFragment classifyFragment;
    GroupMainFragment groupFragment;
    ShopCartFragment shopCartFragment;
    MineFragment mineFragment;

    /**
     * Indexed 0 to 4 in the order filled by initFragment; showFragment and setSelectTab depend on
     * that order.
     */
    Fragment fragments[];
    /**
     * Index of the visible fragment. It starts at 0 to match the fragment that initFragmentAdd
     * shows.
     */
    int currentIndex = 0;

    /**
     * Null until initFragmentAdd runs; showFragment dereferences it.
     */
    FragmentManager supportFragmentManager;
    @BindView(R.id.main_ll)
    View mainLl;
    /**
     * Null until refreshService supplies a value; while it is empty the service button stays
     * hidden.
     */
    String strService;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * Last index read in onNewIntent; nothing else in this class reads it.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //申请权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            // When the check fails, setup is deferred. onRequestPermissionsResult then calls only
            // initView, so the listener setup and AppManager registration in the else branch are
            // not made on that path.
            requestPermission(this, 100);
        } else {
            initView();
            ServiceListenerUtils.getInstance().initListener(this, imgKefu, mainLl);
            //各Activity的管理
            AppManager.getAppManager().addActivity(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the home tab. The value goes straight to showFragment, where an
        // index outside 0 to 4 hides every fragment.
        index = intent.getIntExtra("index", 0);
        showFragment(index);
    }

    /**
     * 初始化首页的UI
     */
    private void initView() {
        initFragment();
        initFragmentAdd();
        // currentIndex is already 0, so showFragment(0) here commits no transaction and only sets
        // the service button's visibility; initFragmentAdd already made fragment 0 visible.
        setSelectTab(0);
        showFragment(0);

    }

    /**
     * 申请权限
     *
     * @param context
     * @param requestCode
     */
    private void requestPermission(Context context, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    UserBean loginUser;

    @Override
    protected void onResume() {
        super.onResume();
        //用户登录后设置友盟别名
        loginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
        if (loginUser != null) {
            PushAgent.getInstance(this).setAlias(loginUser.getUserId() + "", "UID", new UPushAliasCallback() {
                @Override
                public void onMessage(boolean b, String s) {
                    // The callback only logs the success flag and the message.
                    Log.e("um", b + s);
                }
            });
            //开启推送
            PushAgent.getInstance(this).enable(new IUmengCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    @Override
    public void onSysErr(int code, String msg) {
    }

    @OnClick({R.id.tv_home, R.id.tv_classify, R.id.tv_shopcart, R.id.tv_mine, R.id.img_group})
    public void onClick(View view) {
        // isClickFast comes from BaseActivity; a click it flags is ignored.
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_home:
                showFragment(0);
                break;
            case R.id.tv_classify:
                showFragment(1);
                break;
            // img_group has no entry in tvs, so tab 2 leaves every text tab unselected.
            case R.id.img_group:
                showFragment(2);
                break;
            case R.id.tv_shopcart:
                // Shop cart and mine need a logged-in user. Without one, LoginActivity is started
                // and the current tab and currentIndex stay unchanged.
                if (UserManager.sharedInstance(this).getCurrentLoginUser() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showFragment(3);
                }
                break;
            case R.id.tv_mine:
                if (UserManager.sharedInstance(this).getCurrentLoginUser() == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    showFragment(4);
                }
                break;
        }
    }

    @Override
    protected void createPresenter() {
    }

    /**
     * 初始化Fragment数据
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        // Home, shop cart and mine get this activity as listener, which lets them call
        // changeListener and refreshService.
        homeFragment.setOnChangeListener(this);
        classifyFragment = new ClassifyFragment();
        groupFragment = new GroupMainFragment();
        shopCartFragment = new ShopCartFragment();
        shopCartFragment.setListener(this);
        mineFragment = new MineFragment();
        mineFragment.setOnChangeListener(this);
        // This order fixes what each index means everywhere: 0 home, 1 classify, 2 group, 3 shop
        // cart, 4 mine.
        fragments = new Fragment[5];
        fragments[0] = homeFragment;
        fragments[1] = classifyFragment;
        fragments[2] = groupFragment;
        fragments[3] = shopCartFragment;
        fragments[4] = mineFragment;
    }

    /**
     * 第一次加载五个fragment
     */
    private void initFragmentAdd() {
        supportFragmentManager = getSupportFragmentManager();
        // All five fragments are added once to R.id.vps and stay attached. Later switches only
        // show and hide them, so each keeps its views and state. Only fragment 0 starts visible,
        // and commitAllowingStateLoss lets these commits run even after the state was saved.
        supportFragmentManager.beginTransaction().
                add(R.id.vps, fragments[0]).
                show(fragments[0]).commitAllowingStateLoss();
        supportFragmentManager.beginTransaction().
                add(R.id.vps, fragments[1]).
                hide(fragments[1]).commitAllowingStateLoss();
        supportFragmentManager.beginTransaction().
                add(R.id.vps, fragments[2]).
                hide(fragments[2]).commitAllowingStateLoss();
        supportFragmentManager.beginTransaction().
                add(R.id.vps, fragments[3]).
                hide(fragments[3]).commitAllowingStateLoss();
        supportFragmentManager.beginTransaction().
                add(R.id.vps, fragments[4]).
                hide(fragments[4]).commitAllowingStateLoss();
    }

    /**
     * 切换显示的Fragment，并控制客服按钮的显示
     *
     * @param index
     */
    private void showFragment(int index) {
        // The service button can appear only on tabs 0 and 1: tab 0 needs "1" in strService and
        // tab 1 needs "3".
        if (index == 0 || index == 1) {
            if (!TextUtils.isEmpty(strService)) {
                // For example, strService "13" shows the button on tabs 0 and 1, while "3" shows
                // it only on tab 1. contains matches anywhere in the string, so "31" acts like
                // "13".
                if ((index == 0 && strService.contains("1")) || (index == 1 && strService.contains("3"))) {
                    imgKefu.setVisibility(View.VISIBLE);
                } else {
                    imgKefu.setVisibility(View.GONE);
                }
            } else {
                imgKefu.setVisibility(View.GONE);
            }
        } else {
            imgKefu.setVisibility(View.GONE);
        }
        // A transaction is begun on every call but committed only when the index changes, so
        // reselecting the current tab commits nothing.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (index != currentIndex) {
            // Every fragment except the one at index is hidden.
            for (int i = 0; i < fragments.length; i++) {
                if (index == i) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            // Unlike initFragmentAdd this uses commit, which throws if it runs after the
            // activity's state has been saved.
            transaction.commit();
            setSelectTab(index);
            currentIndex = index;
        }
    }

    /**
     * tab的状态改变
     *
     * @param index
     */
    private void setSelectTab(int index) {
        // Maps a fragment index to a tvs position, because tab 2 (img_group) has no text view: 0
        // to 0, 1 to 1, 3 to 2, 4 to 3. For example, index 4 gives t = 3 and selects tv_mine,
        // while index 2 clears all four.
        int t = 0;
        if (index > 2) {
            t = index - 1;
        } else {
            t = index;
        }
        for (int i = 0; i < tvs.length; i++) {
            if (index == 2) {
                tvs[i].setSelected(false);
            } else {
                if (i == t) {
                    tvs[i].setSelected(true);
                } else {
                    tvs[i].setSelected(false);
                }
            }

        }
    }

    /**
     * Time of the last back press that showed the exit prompt. Because it starts at 0, the first
     * press always exceeds 2000 ms.
     */
    public long firstClickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
                // Example: presses at t and t + 1500 ms finish all activities. A second press at t
                // + 2500 ms only restarts the window and shows the prompt again.
                if (((System.currentTimeMillis() - firstClickTime) > 2000)) {
                    //如果第一次按返回键或者超过了2000毫秒
                    firstClickTime = System.currentTimeMillis();
                    toast("再按一次退出程序");
                } else {
                    //点击的是返回键并且第一次点击后两次点击时间间隔已经在2000毫秒以内
                    //关闭所有activity
                    AppManager.getAppManager().finishAllActivity();
                }
                // Unless an exception was thrown, back is consumed in both branches and the
                // default back handling never runs.
                return true;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // Reached for other keys, or for back when an exception was logged above.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is handled and only the first result decides. An empty result array, as
        // on a cancelled request, skips initView.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户允许该权限
            initView();
        }
    }

    @Override
    public void changeListener(int index) {
        // Lets a fragment switch tabs directly. Unlike onClick, this path makes no login check.
        showFragment(index);
    }

    @Override
    public void refreshService(InviteCodeBean bean) {
        // A null bean changes nothing. An empty customer_service_show hides the button without
        // loading an image.
        if (bean != null) {
            strService = bean.getCustomer_service_show();
            if (!TextUtils.isEmpty(strService)) {
                Glide.with(this).load(bean.getCustomer_service_img()).transform(new CircleCrop()).into(imgKefu);
                // Applies showFragment's visibility rule to the tab already shown, since
                // showFragment is not called here.
                if (currentIndex == 0) {
                    if (strService.contains("1")) {
                        imgKefu.setVisibility(View.VISIBLE);
                    } else {
                        imgKefu.setVisibility(View.GONE);
                    }
                } else if (currentIndex == 1) {
                    if (strService.contains("3")) {
                        imgKefu.setVisibility(View.VISIBLE);
                    } else {
                        imgKefu.setVisibility(View.GONE);
                    }
                } else {
                    imgKefu.setVisibility(View.GONE);
                }
            } else {
                imgKefu.setVisibility(View.GONE);
            }
        }
    }
}
