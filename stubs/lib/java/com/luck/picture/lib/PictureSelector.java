package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector) as this app used it.
 * Picking is a device feature: forResult hands it to Android's content picker, and
 * obtainMultipleResult reads the picked Uri(s) back as LocalMedia. As with the library, the
 * result is the whole selection: the items passed to selectionData plus the picked ones, the
 * oldest dropped beyond maxSelectNum.
 */
public final class PictureSelector {
    private static Context appContext;
    private static List<LocalMedia> selection = new ArrayList<>();
    private static int maxSelectNum = 1;
    private static String pickType = "image/*";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, 0).themeStyle(themeStyleId);
    }

    /** Remembers what the picker started by forResult should hand back with the picked items. */
    static void pending(List<LocalMedia> preselected, int max, String type) {
        selection = new ArrayList<>(preselected);
        maxSelectNum = Math.max(1, max);
        pickType = type;
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selection);
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        result.add(toMedia(clip.getItemAt(i).getUri()));
                    }
                }
            } else if (data.getData() != null) {
                result.add(toMedia(data.getData()));
            }
        }
        while (result.size() > maxSelectNum) {
            result.remove(0);
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        String type = null;
        try {
            type = appContext == null ? null : appContext.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // An unknown item has no type to tell; it is guessed below.
        }
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        media.setMimeType(type != null ? type : pickType);
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
        } else if (appContext != null) {
            // A content Uri is copied into the app's cache so it can be read and uploaded as a file.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(media.getMimeType());
            File copy = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + (ext == null ? "" : "." + ext));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                media.setAndroidQToPath(copy.getAbsolutePath());
            } catch (Exception e) {
                copy.delete();
            }
        }
        return media;
    }
}
