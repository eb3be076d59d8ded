package com.luck.picture.lib;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Stand-in for PictureSelector 2.x's PictureVideoPlayActivity (com.luck.picture.lib) as this app's
 * fork had it: plays the post's video, with the same post panel and OnDelListener as
 * PictureExternalPreviewActivity.
 */
public class PictureVideoPlayActivity extends PictureExternalPreviewActivity {

    @Override
    protected View createMediaView(int position) {
        VideoView video = new VideoView(this);
        String path = medias.isEmpty() ? null : medias.get(0).getPath();
        for (int i = medias.size() - 1; i >= 0; i--) {
            LocalMedia media = medias.get(i);
            if (media.getMimeType() != null && media.getMimeType().startsWith("video")) {
                path = media.getPath();
            }
        }
        video.setMediaController(new MediaController(this));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        if (path != null) {
            video.setVideoPath(path);
        }
        return video;
    }
}
