package com.luck.picture.lib.widget.longimage;

import android.net.Uri;

/**
 * Stand-in for PictureSelector 2.x's ImageSource (com.luck.picture.lib.widget.longimage): the
 * image a SubsamplingScaleImageView shows.
 */
public final class ImageSource {
    final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }
}
