/*
 * Builds a file name from a prefix, the local time to the second, and a random number.
 */
package com.obridor.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtil {

    /**
     * prefix + time stamp + 4 random digits, e.g. "APK_20240501103000_0719".
     */
    public static String getRandomFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // %04d pads the 0–9999 value, so 42 becomes "0042".
        return prefix + "_" + time + "_" + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }
}
