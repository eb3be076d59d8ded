/*
 * Reads device and app facts (version name, brand, model, ANDROID_ID) and measures or empties the
 * app's internal and external cache folders. The external cache is counted or cleared only when
 * external storage is mounted. getFormatSize turns a byte count into readable text.
 */
package com.obridor.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.obridor.baselib.common.utils.FileUtils;

import java.io.File;
import java.math.BigDecimal;

public class GlobalUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    public static String getPhoneBrand(Context context) {
        return Build.BRAND;
    }

    public static String getPhoneModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Size of the internal and external cache folders, e.g. "0k", "12.5KB", "3.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.sizeOf(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileUtils.sizeOf(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static boolean clearAllCache(Context context) {
        boolean ok = deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The non-short-circuit &= still clears the external folder after an internal failure.
            // The result is true only if every delete succeeded.
            ok &= deleteDir(context.getExternalCacheDir());
        }
        return ok;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static boolean deleteDir(File dir) {
        boolean ok = true;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A folder is emptied first, because File.delete fails on a non-empty folder.
                if (f.isDirectory()) {
                    ok &= deleteDir(f);
                }
                ok &= f.delete();
            }
        }
        return ok;
    }

    /**
     * Under 1024 bytes gives "0k". For 5,000,000 bytes, 4882.8 KB divides down to 4.768 MB, which
     * prints as "4.77MB".
     */
    static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0k";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        // Rounds half up to two decimals and drops trailing zeros, so 2.50 becomes "2.5" and 3.00
        // becomes "3".
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }
}
