package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity): one picked or
 * previewed file. Serializable, so lists of it travel in Intents.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String androidQToPath;
    private String mimeType = "image/jpeg";
    private boolean compressed;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file path when the picked Uri was a file. */
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** The app-private copy made of a picked content Uri. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    // This picker neither crops nor compresses, so there is no cut copy; a compressed one is what the app sets.
    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
