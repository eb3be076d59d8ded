/*
 * Holds process-wide static state for the device, the app version and the logged-in user, plus
 * helpers for APK downloads and OkHttp request bodies. init hands off to loadEnvironment, which
 * fills the static strings from GlobalUtils and seeds CURR_USER from the user that UserManager has
 * stored. UserManager.updateLoginUser later passes every login change back through loadUserData,
 * so CURR_USER follows the manager's user. The RequestBody helpers differ mainly in media type,
 * and the Object-based ones serialize with fastjson and also log the JSON at verbose level.
 */
package com.obridor.baselib.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obridor.baselib.bean.BaseSiftTxt;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.utils.FileUtil;
import com.obridor.baselib.utils.GlobalUtils;
import com.obridor.baselib.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 底层 Util 工具类
public class AppUtils {

    /** 当前用户设备名称 */
    public static String DEVICE_NAME = "";
    /** 当前用户设备token */
    public static String DEVICE_TOKEN = "";
    /** 应用版本名称 */
    public static String VERSION_NAME = "";

    /**
     * Cached logged-in user. It is written only through loadUserData, which UserManager calls on
     * every update and logout, so it is null after a logout.
     */
    private static UserBean CURR_USER;

    /**
     * Returns toastMsg with null turned into a usable string by StringUtil.getNotNullStr.
     */
    public static String getErrMsg(Object mContext, String toastMsg) {
        toastMsg = StringUtil.getNotNullStr(toastMsg);
        return toastMsg;
    }

    /**
     * Needs a context before the static fields are read. Calling it again leaves the values that
     * are already filled unchanged.
     */
    public static void init(Context mContext) {
        //加载环境变量
        loadEnvironment(mContext);
    }

    /**
     * Does nothing without a context. Each call fills every one of the three fields that is still
     * empty: version, device name, device token. It then reads the stored login user only while
     * CURR_USER is still null.
     */
    public static void loadEnvironment(Context mContext) {
        if (mContext == null)
            return;
        //加载版本信息
        if (StringUtil.isEmpty(VERSION_NAME)) {
            VERSION_NAME = GlobalUtils.getVersionName(mContext);
        }
        if (StringUtil.isEmpty(DEVICE_NAME)) {
            // Brand and model are joined with no separator.
            DEVICE_NAME = GlobalUtils.getPhoneBrand(mContext) + GlobalUtils.getPhoneModel(mContext);
        }
        if (StringUtil.isEmpty(DEVICE_TOKEN)) {
            DEVICE_TOKEN = GlobalUtils.getDeviceId(mContext);
        }

        //加载用户数据
        if (CURR_USER == null) {
            // The user comes back through UserManager, which may parse it from stored JSON. Any
            // later updateLoginUser call replaces this value.
            loadUserData(UserManager.sharedInstance(mContext).getCurrentLoginUser());
        }
    }

    /**
     * APP更新渠道，只支持 DownloadManager 下载方式
     *
     * @param context
     * @param downLink
     * @return
     */
    public static long startDownApk(Context context, String downLink, String appName, String des) {
        // Returns -1 when the context, link or file name is missing. Otherwise it returns the id
        // that DownloadManager gives the queued request.
        long downID = -1l;
        if (context == null || StringUtil.isEmpty(downLink) || StringUtil.isEmpty(appName))
            return downID;

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downLink);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (file == null || !file.exists()) {
            file.mkdirs();
        }
        // Removes any existing file at the exact destination used below, which is the public
        // Downloads folder under appName.
        File saveApk = new File(file.getAbsolutePath() + "/" + appName);
        if (saveApk.exists()) {
            saveApk.delete();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName);
        if (!StringUtil.isEmpty(des))
            request.setDescription(des);
        // The notification stays visible while the download runs and after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();

        // The notification title is fixed and does not come from appName or des.
        request.setTitle("农污助手");
        request.setVisibleInDownloadsUi(true);
        downID = downloadManager.enqueue(request);
        return downID;
    }

    /**
     * For example, apkName "app" with version "1.2.3" gives "app_1_2_3.apk". An empty apkName is
     * replaced by a name from FileUtil.getRandomFileName("APK").
     */
    public static String getAPKName(String apkName, String version) {
        if (StringUtil.isEmpty(apkName)) {
            apkName = FileUtil.getRandomFileName("APK");
        }
        return apkName + "_" + StringUtil.getNotNullStr(version).replace(".", "_") + ".apk";
    }

    /**
     * 数组转换列表下拉给具
     *
     * @param arrs
     * @return
     */
    public static List<BaseSiftTxt> convertArrOptions(final String[] arrs) {
        // Returns null, not an empty list, for a null or empty array. Each item is an anonymous
        // BaseSiftTxt whose getSift reads arrs[pos] when called, so later writes to the array show
        // through. pos is copied because the loop variable cannot be captured.
        if (arrs != null && arrs.length > 0) {
            List<BaseSiftTxt> list = new ArrayList<BaseSiftTxt>();
            for (int i = 0; i < arrs.length; i++) {
                final int pos = i;
                list.add(new BaseSiftTxt() {
                    @Override
                    public String getSift() {
                        return arrs[pos];
                    }
                });
            }
            return list;
        }
        return null;
    }

    /**
     * Called from loadEnvironment and from UserManager.updateLoginUser. Passing null clears the
     * cached user.
     */
    public static void loadUserData(UserBean user) {
        if (user != null) {
            CURR_USER = user;
        } else {
            CURR_USER = null;
        }
    }

    /**
     * Sends the raw string as a text/plain body.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    public static RequestBody convertToRequestJsonBody(String param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
    }

    /**
     * The Map overload builds a UTF-8 JSON body. Java chooses it over the Object overload whenever
     * the argument's static type is a Map<String, String>.
     */
    public static RequestBody convertToRequestMapToJsonBody(Map<String, String> param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(param));
    }

    public static RequestBody convertToRequestMapToJsonBody(Object param) {
        // The object is serialized twice, once for the body and once for the verbose log line
        // below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(param));
        Log.v("obridor", "json =======>>>> " + JSON.toJSONString(param));
        return requestBody;
    }

    public static RequestBody convertToRequestMapToDataBody(Object param) {
        // Uses the same JSON text as the overload above, but labeled with the multipart/form-data
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), JSON.toJSONString(param));
        Log.v("obridor", "json =======>>>> " + JSON.toJSONString(param));
        return requestBody;
    }

}
