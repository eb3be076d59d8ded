package com.obridor.baselib.common.utils;

import java.io.File;

public class FileUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of a file, or of everything in a folder, in the unit sizeType names (1 B, 2 KB, 3 MB, 4 GB).
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = sizeOf(new File(filePath));
        for (int i = SIZETYPE_B; i < sizeType && i < SIZETYPE_GB; i++) {
            size /= 1024;
        }
        return size;
    }

    /** Bytes of a file, or of everything under a folder (0 for none). */
    public static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }
}
