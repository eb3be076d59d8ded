/*
 * Works as a process-wide singleton over the shared preferences file named by BaseConfig, holding
 * the auto-login flag and the logged-in user as JSON. getCurrentLoginUser parses the stored JSON
 * into mUser when needed and keeps it cached. updateLoginUser writes or clears the preference and
 * the cache together, then passes the same user to AppUtils.loadUserData so both caches agree.
 * logout calls updateLoginUser(null), which also removes the "authorization" key.
 */
package com.obridor.baselib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.utils.JSONUtil;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

    /**
     * volatile makes the double-checked locking in sharedInstance publish a fully constructed
     * instance.
     */
    private static volatile UserManager manager;

    SharedPreferences sp;

    private UserBean mUser;
    private List<String> authorityStrList = new ArrayList<String>();


    /**
     * Only the first caller's context opens the preferences. Contexts passed to later
     * sharedInstance calls are ignored.
     */
    private UserManager(Context context) {
        this.sp = context.getSharedPreferences(BaseConfig.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    public static UserManager sharedInstance(Context context) {
        if (manager == null) {
            synchronized (UserManager.class) {
                if (manager == null) {
                    manager = new UserManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * 是否自动登录
     *
     * @return
     */
    public boolean isAutoLogin() {
        return sp.getBoolean("IsAutoLogin", false);
    }

    /**
     * 登录时设置用户是否自动登录
     *
     * @param autoLogin
     */
    public void setAutoLogin(boolean autoLogin) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsAutoLogin", autoLogin);
        editor.commit();
    }

    /**
     * 判断用户是否登录
     *
     * @return
     */
    public boolean isUserLogin() {
        UserBean user = getCurrentLoginUser();
        // A parsed user whose id is 0 counts as not logged in.
        if (user != null && user.getUserId() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前登录用户
     *
     * @return 用户实例
     */
    public UserBean getCurrentLoginUser() {
        // A cached user is returned without reading the preferences again. A parse failure is
        // logged and leaves mUser unchanged, possibly null.
        if (this.mUser == null || StringUtil.isEmpty(String.valueOf(this.mUser.getUserId()))) {
            String userStr = sp.getString("CurrentLoginUser", null);
            if (!StringUtil.isEmpty(userStr)) {
                try {
                    this.mUser = JSONUtil.jsonToObject(userStr, UserBean.class);
                } catch (Exception e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }
        return this.mUser;
    }

    /**
     * 更新当前登录用户
     *
     * @param user
     */
    public void updateLoginUser(UserBean user) {
        SharedPreferences.Editor editor = sp.edit();
        if (user == null) {
            // Both keys are removed by the same editor, so they disappear in a single commit.
            editor.remove("CurrentLoginUser");
            editor.remove("authorization");
            this.mUser = null;
        } else {
            editor.putString("CurrentLoginUser", JSONUtil.objectToJSON(user));
            this.mUser = user;
        }
        // commit writes synchronously, so the preferences are saved before AppUtils is updated.
        editor.commit();

        AppUtils.loadUserData(user);
    }

    /**
     * 登出当前用户
     * <p>
     * 清空用户登录信息
     */
    public void logout() {
        updateLoginUser(null);
    }

}
