/*
 * Groups Android helpers for window dimming, exact division, Gson parsing, dialing, the clipboard,
 * pinyin, unit conversion, picking an image path and snapshotting views. Two click throttles keep
 * their last click time in static fields, so they are shared across every caller in the process.
 * SaveBitmapFromView renders a view into a bitmap at twice its size and passes it to saveBitmap.
 * saveBitmap writes a timestamped JPEG under DCIM, adds a media store row and asks the media
 * scanner to index the file. The pinyin helpers treat HanziToPinyin token type 2 specially and use
 * the source text for every other type.
 */
package com.obridor.baselib.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.obridor.baselib.utils.CToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ToolUtils {
    private static final int MIN_DELAY_TIME = 800;  // 两次点击间隔不能少于800ms

    //     背景变暗
    public static void setBackgroundAlpha(AppCompatActivity pageContext, float bgAlpha) {
        // 设置背景原色
        WindowManager.LayoutParams lp = pageContext.getWindow().getAttributes();
        // An alpha below 1 makes the whole window translucent, and 1 restores it. The attributes
        // must be set back on the window before the change takes effect.
        lp.alpha = bgAlpha;
        pageContext.getWindow().setAttributes(lp);
    }

    /**
     * 精确的浮点数除法运算
     *
     * @param dividend :被除数
     * @param divisor  :除数
     * @param scale    :精确位数
     * @return
     * @throws IllegalAccessException
     */
    public static double div(double dividend, double divisor, int scale) throws IllegalAccessException {
        // A negative scale is reported as IllegalAccessException, a checked exception that callers
        // must catch. Converting through Double.toString keeps the short decimal form, so 0.1
        // stays 0.1 instead of its binary expansion. For example, div(10, 3, 2) gives 3.33, and
        // ROUND_HALF_UP makes div(2, 3, 2) give 0.67. A zero divisor throws ArithmeticException
        // from BigDecimal.divide.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 封装了Gson中fromJson()解析数据的方法
     */
    public static <T> T returnObj(Object jsonStr, Type type) {
        // jsonStr is cast to String, so any other runtime type throws ClassCastException. The
        // result is cast to the caller's T without a check.
        return new Gson().fromJson((String) jsonStr, type);
    }

    /**
     * 打电话
     * @param mContext
     * @param tel
     */
    public static void callPhone(Context mContext, String tel) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. NEW_TASK lets a non-activity context start it.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a null context or no app that handles dialing, shows a short
            // toast instead of throwing.
            CToast.showShort(mContext, "糟糕，出了点小状况");
        }
    }


    /**
     * Returns num random decimal digits, each 0 to 9, and keeps leading zeros, so randomType(4)
     * can give "0371". A num of zero or less gives no digits.
     */
    public static String randomType(int num) {
        StringBuffer valBuf = new StringBuffer();
        for (int i = 0; i < num; i++) {
            valBuf.append(String.valueOf((int) (Math.random() * 10)));
        }
        return valBuf.toString();
    }

    /**
     * Separate timestamps keep the 800 ms check and the 1000 ms check from resetting each other.
     */
    private static long lastClickTime;
    private static long lastClickTime1;

    /**  s1判断是否是吧双击事件
     * @return 是true （0.8秒点击两次）
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否快速点击
        // Returns true when this call comes within 800 ms of the previous one. The timestamp is
        // updated on every call, whatever the result, so taps 500 ms apart keep returning true.
        // The first call compares against 0 and returns false.
        if (currentTime - lastClickTime > MIN_DELAY_TIME) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

    private static final int MIN_DELAY_TIME1 = 1000; // 两次点击间隔不能少于1000ms

    /**  s1判断是否是吧双击事件
     * @return 是true （1秒点击两次）
     */
    public static boolean isFastLongClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否快速点击
        // Works like isFastClick, but with a 1000 ms window and its own timestamp.
        if (currentTime - lastClickTime1 > MIN_DELAY_TIME1) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime1 = currentTime;
        return isAllowClick;
    }

    /**
     * 将头尾的信息保留，中间的信息用*代替
     *
     * @param chars
     * @param num
     * @return
     */
    public static String hideStr(String chars, int num) {
        StringBuilder mAfStr = new StringBuilder();
        char charAt;
        for (int i = 0; i < chars.length(); i++) {
            charAt = chars.charAt(i);
            // Keeps num characters at each end and stars the rest. For example, "13812345678" with
            // num 3 gives "138*****678". When 2*num is at least the length, nothing is masked.
            if (i < num || i >= chars.length() - num) {
                mAfStr.append(charAt);
            } else {
                mAfStr.append('*');
            }
        }
        return mAfStr.toString();
    }


    /**
     * 将头尾的信息保留，中间的信息用*代替
     *
     * @param chars
     * @param start 始
     * @param end   尾
     * @return
     */
    public static String hideStr(String chars, int start, int end) {
        StringBuilder mAfStr = new StringBuilder();
        char charAt;
        for (int i = 0; i < chars.length(); i++) {
            charAt = chars.charAt(i);
            // Uses separate head and tail counts. For example, "13812345678" with start 3 and end
            // 4 gives "138****5678".
            if (i < start || i >= chars.length() - end) {
                mAfStr.append(charAt);
            } else {
                mAfStr.append('*');
            }
        }
        return mAfStr.toString();
    }

    /**
     * 复制到剪切板
     *
     * @param context
     * @param copyStr
     */
    public static boolean copy(Context context, String copyStr) {
        // Returns false on any exception instead of throwing. The clip is given a blank label.
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", copyStr);
            clip.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取中文拼音的首字母
     *
     * @param str
     * @return
     */
    public static String getInitLetter(String str) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
        StringBuilder pinyin = new StringBuilder();
        String head = "#";
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // Type 2 tokens add their target text, and all other types add their source text.
                if (2 == token.type) {
                    pinyin.append(token.target);
                } else if (1 == token.type) {
                    pinyin.append(token.source);
                } else {
                    pinyin.append(token.source);
                }
            }
        } else {
            pinyin.append(head);
        }
        // Only the first character, upper-cased, is kept. Character.isLetter also accepts
        // non-Latin letters, and anything that is not a letter becomes "#".
        head = pinyin.toString().toUpperCase().charAt(0) + "";
        if (Character.isLetter(head.charAt(0)))
            return head;
        else
            return "#";
    }

    /**
     * 转换中文为拼音
     *
     * @param str
     * @return
     */
    public static String getPinYin(String str) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
        StringBuilder pinyin = new StringBuilder();
        // Walks the tokens the same way as getInitLetter, but joins every token with no separator
        // and lower-cases the result. If there are no tokens, the result is "#".
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                if (2 == token.type) {
                    pinyin.append(token.target);
                } else if (1 == token.type) {
                    pinyin.append(token.source);
                } else {
                    pinyin.append(token.source);
                }
            }
        } else {
            pinyin.append("#");
        }
        return pinyin.toString().toLowerCase();
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value. With density 3, 100 px gives
        // (int)(33.33 + 0.5) = 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.75, 10 dp gives (int)(27.5 + 0.5) = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    // 获取屏幕宽度
    public static int sceenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width in pixels comes from the resources' display metrics, so it follows the current
        // configuration.
        return screenWidth;
    }

    /**
     * 图片选择地址
     */
    public static String getMediaPath(LocalMedia localMedia) {
        String path = null;
        Log.e("----", "11 === " + localMedia);
        // Null input returns null.
        if (localMedia != null) {
            // Paths are chosen in priority order: the cut path for an image that was cut but not
            // compressed, then the compress path for any compressed image, then the Android Q
            // copy, then the real path, and finally getPath.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
                Log.e("----", "22 === " + path);

            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
                Log.e("----", "33 === " + path);

            } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                // AndroidQ特有path
                path = localMedia.getAndroidQToPath();
                Log.e("----", "44 === " + path);

            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                // 原图
                path = localMedia.getRealPath();
            } else {
                // 原图
                path = localMedia.getPath();
                Log.e("----", "55 === " + path);

            }
        }
        return path;
    }

    /**
     * 保存到bitmap
     */
    public static Bitmap getBitmapFromView(View layout) {
        int height = layout.getHeight();
        int width = layout.getWidth();
        // Uses the view's current size. Before layout that size is zero, and createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // layout() places the view at 0,0 with its current size before drawing, which also changes
        // its position within its parent.
        layout.layout(0, 0, width, height);
        layout.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(2,2); //长和宽放大缩小的比例
        // The snapshot is scaled 2x with filtering, so a 300x200 view produces a 600x400 bitmap.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        return resizeBmp;
    }

    /**
     * 保存为图片
     */
    public static void SaveBitmapFromView(View layout, Context mContext) {


        // Takes the same 2x snapshot as getBitmapFromView.
        int height = layout.getHeight();
        int width = layout.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.layout(0, 0, width, height);
        layout.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(2,2); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);


        // The file name is the current time to the second plus ".JPEG". Two saves within the same
        // second share a name, so the later save replaces the earlier file.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Log.e("---", "format == " + format.format(new Date()));

        saveBitmap(resizeBmp, format.format(new Date()) + ".JPEG", mContext);

    }

    /**
     * 将图片存到SD卡
     */
    public static void saveBitmap(Bitmap mBitmap, String bitName, Context mContext) {
        Log.e("----", "========== ");
        String fileName;
        File file;
        // One Build.BRAND value saves into DCIM/Camera, and every other brand saves directly into
        // DCIM. The equals check is case-sensitive.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // Meizu 、Oppo
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        file = new File(fileName);
        // An existing file with the same name is deleted first and then rewritten.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality 90. The media store row is added and the toast shown only when compress
            // succeeds. A false return shows nothing; the stream is closed in every case.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                ContentValues newValues = new ContentValues();
                // Records the absolute path in the DATA column so the media store row points at
                // the written file.
                newValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                newValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newValues);
                // 通知媒体库扫描该图片
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + fileName));
                mContext.sendBroadcast(intent);
                Log.e("---", "path == " + file.getAbsolutePath());
                ToastUtils.s(mContext, "保存成功");
            }
            Log.e("----", "000 === ");

        } catch (FileNotFoundException e) {
            ToastUtils.s(mContext, "保存失败");
            Log.e("----", "111 === " + e.toString());
            e.printStackTrace();

        } catch (IOException e) {
            ToastUtils.s(mContext, "保存失败");
            e.printStackTrace();
            Log.e("----", "2222 === " + e.toString());
        } finally {
            // Closing again after the close on the success path has no effect on a
            // FileOutputStream.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
