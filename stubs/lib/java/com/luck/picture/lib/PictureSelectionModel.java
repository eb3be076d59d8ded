package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalPostInfo;
import com.luck.picture.lib.pic.GlideEngine;
import com.obridor.PostBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib), with this app's
 * fork-only openExternalPreview for posts. Camera, compression and video length settings belong
 * to the library's own gallery; Android's picker offers what the device has, so they are accepted
 * and not applied.
 */
public class PictureSelectionModel {
    private static final String POST_PIC_PREVIEW = "com.jalnotor.wan.post.acitivity.PostPicPreviewActivity";
    private static final String POST_VIDEO_PREVIEW = "com.jalnotor.wan.post.acitivity.PostVideoPreviewActivity";

    private final Activity activity;
    private final int chooseMode;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** The previews load through GlideEngine. */
    public PictureSelectionModel imageEngine(GlideEngine engine) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(GlideEngine engine) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCameraAroundState(boolean isCameraAroundState) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData = selectionData == null ? new ArrayList<LocalMedia>() : selectionData;
        return this;
    }

    /** Opens Android's picker; the caller's onActivityResult reads it with obtainMultipleResult. */
    public void forResult(int requestCode) {
        String type = chooseMode == PictureMimeType.ofVideo() ? "video/*" : "image/*";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.pending(selectionData, maxSelectNum, type);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        activity.startActivity(previewExtras(new Intent(activity, PictureExternalPreviewActivity.class), position, medias));
    }

    /** Opens the app's post preview for a result: the video one when an item's mime type is video. */
    public void openExternalPreview(int position, List<LocalMedia> medias, LocalPostInfo info, PostBean postBean, int requestCode) {
        boolean video = false;
        for (LocalMedia media : medias) {
            video |= media.getMimeType() != null && media.getMimeType().startsWith("video");
        }
        Intent intent = previewExtras(new Intent().setClassName(activity, video ? POST_VIDEO_PREVIEW : POST_PIC_PREVIEW), position, medias)
                .putExtra(PictureExternalPreviewActivity.EXTRA_INFO, info)
                .putExtra(PictureExternalPreviewActivity.EXTRA_POST, (Serializable) postBean);
        activity.startActivityForResult(intent, requestCode);
    }

    private Intent previewExtras(Intent intent, int position, List<LocalMedia> medias) {
        return intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position)
                .putExtra(PictureExternalPreviewActivity.EXTRA_LIST, new ArrayList<>(medias))
                .putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyleId);
    }
}
