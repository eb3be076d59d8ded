package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector 2.x's SubsamplingScaleImageView
 * (com.luck.picture.lib.widget.longimage): shows a (long) image scaled to the view's width. Tiled
 * decoding and zoom gestures are not part of the stand-in, so their settings are accepted and
 * have no effect.
 */
public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int ZOOM_FOCUS_CENTER = 2;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setQuickScaleEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setDoubleTapZoomDuration(int durationMs) {
    }

    public void setMinimumScaleType(int scaleType) {
    }

    public void setDoubleTapZoomStyle(int zoomStyle) {
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        // a file is decoded here; ImageView.setImageURI would go through a content resolver
        if ("file".equals(imageSource.uri.getScheme())) {
            setImageBitmap(BitmapFactory.decodeFile(imageSource.uri.getPath()));
        } else {
            setImageURI(imageSource.uri);
        }
    }
}
