/*
 * Collects a title, body text and either up to nine images or one video, uploads the media and
 * then publishes a post with it. The intent extra "type" chooses the mode: 1 means images, any
 * other value means a single video of at most 60 seconds. Saving checks the fields and stores them
 * in mMap, then either uploads the images directly or first compresses the video on a worker
 * thread and uploads whichever file is smaller. Presenter replies reach onSuc in two steps:
 * UPLOAD_FILE fills in the media paths and sends the post, then PUBLISH closes the screen. The
 * worker reports back through mHandler, so progress display and upload run on the main thread.
 */
package com.jalnotor.wan.post.acitivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.post.bean.MediaBean;
import com.obridor.baselib.common.adapter.GridAdapter;
import com.obridor.baselib.common.utils.FileUtils;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PublishActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_num_content)
    TextView tvNumContent;
    @BindView(R.id.gv_pic)
    GridView gvPic;

    /**
     * Current media selection, shared with the grid adapter; picker results replace its contents
     * in place so the adapter keeps seeing the same list.
     */
    List<LocalMedia> pic;
    GridAdapter picAdapter;

    /**
     * Slot limit handed to the grid adapter: 9 in image mode, 1 in video mode.
     */
    int num;
    int type = 1;
    /**
     * Request parameters for publishPost, kept in key order by the TreeMap; type is set once,
     * title and content are overwritten on each save, and images and cover are added after the
     * upload.
     */
    Map mMap;

    private static final int VOTE = 1001;
    private static final int PUBLISH = 1002;
    private static final int UPLOAD_FILE = 1003;
    /**
     * Written by the compression thread and read on the main thread when message 0 arrives; that
     * message is sent only after the write.
     */
    String videoPath;
    String uploadId = null;
    private static final int IS_CANUPLOAD = 1004;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 1, so without the extra the screen works in image mode.
        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            settitle("动态");
            num = 9;

        } else {
            settitle("视频");
            num = 1;
        }
        pic = new ArrayList<>();
        // The last argument caps how many items the grid offers; its onUpload callback opens the
        // picker for the current mode.
        picAdapter = new GridAdapter(pic, this, true, new GridAdapter.UpdateListener() {
            @Override
            public void onUpload() {
                if (type == 1) {
                    // Request code 188 is matched in onActivityResult; selectionData(pic)
                    // preselects what is already chosen, so the returned list is the whole new
                    // selection.
                    PictureSelector.create(PublishActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(true)//是否显示拍摄图片
                            .maxSelectNum(9)
                            .isCompress(true)
                            .selectionData(pic)
                            .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                            .forResult(188);
                } else {
                    // Video mode allows one clip of up to 60 seconds.
                    PictureSelector.create(PublishActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(true)//是否显示拍摄图片
                            .maxSelectNum(1)
                            .isCompress(true)
                            .selectionData(pic)
                            .videoMaxSecond(60)
                            .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                            .forResult(188);
                }

            }
        }, num);
        gvPic.setAdapter(picAdapter);

        mMap = new TreeMap();
        mMap.put("type", type);
        initGoBack();

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how many characters remain out of 100: typing 37 characters shows 63, and
                // the count goes negative past 100.
                tvNumContent.setText(100 - charSequence.length() + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String editable = charSequence.toString();  //获取编辑框中的内容
                    // Typed or pasted line breaks are stripped; setText fires this listener again,
                    // and that second pass finds no newline, so it only updates the counter.
                    if (editable.contains("\n")) {
                        String aa = editable.replace("\n", "");
                        edTitle.setText(aa);   //去除输入的换行符
                        edTitle.setSelection(aa.length());    //将光标移到当前输入框的最后一个字符后面
                    }
                    // Reads the field rather than charSequence so the count reflects the text
                    // after newline removal, out of 20.
                    tvNumTitle.setText(20 - edTitle.getText().length() + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Consuming Enter keeps the title from taking a line break through the editor
                // action.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    return true; //禁用回车键
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        // Returns at once when isClickFast reports the click as too soon after the last one.
        if (!isClickFast(view)) {

        } else {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_save:  //提交
                String tilte = edTitle.getText().toString();
                String content = edContent.getText().toString();

                // The title is checked before the content, so with both empty only the title
                // prompt appears.
                if (TextUtils.isEmpty(tilte)) {
                    toast("请输入标题");
                    return;
                } else if (TextUtils.isEmpty(content)) {
                    toast("请输入内容");
                    return;
                }

                // Stored before the media check, so a save rejected for missing media still leaves
                // these in mMap; the next attempt overwrites them.
                mMap.put("title", tilte);
                mMap.put("content", content);

                if (CollectionUtil.isEmpty(pic)) {
                    if (type == 1) {
                        toast("请选择图片");
                    } else {
                        toast("请选择视频");
                    }

                } else if (type == 2) {
                    // Without write-storage permission, asks for it with code 100 and stops;
                    // onRequestPermissionsResult restarts compression once it is granted.
                    if (ActivityCompat.checkSelfPermission(PublishActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermission(PublishActivity.this, 100);
                        return;
                    }
                    // Only the first item is used, since video mode allows one.
                    compressVideo(new File(ToolUtils.getMediaPath(pic.get(0))));
                } else {
                    // In image mode the files go up as selected; the reply comes back to onSuc as
                    // UPLOAD_FILE.
                    presenter.updateFiles(UPLOAD_FILE, pic);
                }

                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves the selection as it was.
        if (null != data && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            pic.clear();
            pic.addAll(images);
            picAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuc(int reqCode, Object obj) {
        super.onSuc(reqCode, obj);
        try {
            switch (reqCode) {
                case UPLOAD_FILE:
                    // Parses the upload reply into a list of MediaBean using Gson type
                    // information.
                    List<MediaBean> uploadFiles = (List<MediaBean>) ToolUtils.returnObj(obj, new TypeToken<List<MediaBean>>() {
                    }.getType());

                    StringBuffer buffer = new StringBuffer();
                    String cover = null;
                    // Joins every returned path with commas and keeps the last non-empty cover;
                    // for paths a and b the buffer reads "a,b," before trimming.
                    for (MediaBean item : uploadFiles) {
                        buffer.append(item.getPath() + ",");
                        if (!TextUtils.isEmpty(item.getCover())) {
                            cover = item.getCover();
                        }
                    }

                    // Drops the trailing comma, giving "a,b"; an empty reply leaves images as an
                    // empty string.
                    if (!TextUtils.isEmpty(buffer.toString())) {
                        buffer.delete(buffer.length() - 1, buffer.length());
                    }
                    mMap.put("images", buffer.toString());

                    // cover is sent only when some uploaded item had one.
                    if (!TextUtils.isEmpty(cover)) {
                        mMap.put("cover", cover);
                    }

                    // Second step; the PUBLISH reply below ends the flow.
                    presenter.publishPost(PUBLISH, mMap);
                    break;
                case PUBLISH:
                    toast("已提交审核，请耐心等待~");
                    finish();
                    break;
            }

        } catch (Exception e) {
            // Any parse or cast error is logged, and the flow stops without publishing.
            LogUtils.e(e.toString());
        }

    }


    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // the arrays are empty when the request was interrupted
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The write-storage permission is matched by name in the first slot; once it is
            // granted, compression of the first selected item starts.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                compressVideo(new File(ToolUtils.getMediaPath(pic.get(0))));
            }
        }
    }

    /**
     * 对视频进行压缩
     */
    private void compressVideo(final File file) {
        // Output always goes to the same or_scale_video.mp4 in the cache movie folder, so each run
        // overwrites the previous result.
        final File moviesDir = getTempMovieDir();
        toast("视频压缩处理中");
        // Message 1 shows progress; message 3 from the worker hides it again.
        mHandler.sendEmptyMessage(1);
        final File dstFile = new File(moviesDir, "or_scale_video" + ".mp4");
        final String dstPath = dstFile.getAbsolutePath();
        final Uri uri = Uri.fromFile(file);

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean res = true;
                try {
                    final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    int originWidth;
                    int originHeight;
                    int bitrate;
                    try {
                        retriever.setDataSource(PublishActivity.this, uri);
                        // parseInt throws when a metadata key is missing. That is caught, res becomes
                        // false, and the original file is uploaded instead.
                        originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    } finally {
                        retriever.release();
                    }
                    // Halves size and bitrate with integer division: 1920x1080 at 8000000 bps
                    // becomes 960x540 at 4000000, and an odd side such as 1081 rounds down to 540.
                    int outWidth = originWidth / 2;
                    int outHeight = originHeight / 2;

                    VideoProcessor.processor(getApplicationContext())
                            .input(uri)
                            .output(dstPath)
                            .outWidth(outWidth)
                            .outHeight(outHeight)
                            .bitrate(bitrate / 2)
                            .process();
                    res = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure here the original file is uploaded instead.
                    res = false;
                    Log.e("---", res + "  压缩失败");
                }

                // Sent in both outcomes, so progress is hidden before the upload message is
                // queued.
                mHandler.sendEmptyMessage(3);
                if (res) {
                    // Sizes are read with unit argument 1 and truncated to long; when compression
                    // does not shrink the file, an equal size included, the original is kept.
                    long al = (long) FileUtils.getFileOrFilesSize(dstFile.getAbsolutePath(), 1);
                    long lk = (long) FileUtils.getFileOrFilesSize(file.getAbsolutePath(), 1);

                    Log.e("---", res + "  压缩成功 ---" + al + " ====" + lk);

                    if (al >= lk) {
                        videoPath = file.getAbsolutePath();
                    } else {
                        videoPath = dstFile.getAbsolutePath();
                    }
                    // Message 0 moves the upload onto the main thread through mHandler.
                    mHandler.sendEmptyMessage(0);
                } else {
                    videoPath = file.getAbsolutePath();
                    mHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }


    private void toUploadVide(String path) {
        // Hands the chosen file on as the compressed path, which updateFiles reads first.
        pic.get(0).setCompressed(true);
        pic.get(0).setCompressPath(path);
        presenter.updateFiles(UPLOAD_FILE, pic);
    }


    /**
     * Built in a field initializer, so the no-argument constructor binds it to the looper of the
     * thread creating the activity, the main thread; message 0 uploads videoPath, 1 shows progress
     * and 3 hides it.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    toast("视频上传中");
                    toUploadVide(videoPath);
                    break;
                case 1:
                    showProgress();
                    break;
                case 3:
                    hideProgress();
                    break;
            }
        }
    };


    private File getTempMovieDir() {
        // mkdirs returns false when the folder already exists, which does no harm here.
        File movieDir = new File(getCacheDir(), "movie");
        movieDir.mkdirs();
        return movieDir;
    }

    private void requestPermission(Context context, int code) {
        // The cast holds for the one caller, which passes this activity.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
    }
}
