package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/**
 * Stand-in for PictureSelector 2.x's ImageViewState (com.luck.picture.lib.widget.longimage): a
 * starting scale, centre and orientation. The stand-in view does not zoom, so it always starts at
 * its fit-to-width scale.
 */
public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
