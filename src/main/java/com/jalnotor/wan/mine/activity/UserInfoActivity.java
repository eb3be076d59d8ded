/*
 * Reads the current user from UserManager to fill the rows. Avatar and nickname changes go to the
 * AppImpl presenter, tagged with integer flags that come back in onSuc. Changing the avatar takes
 * two steps: the picked image is uploaded first, and the URL from that success is then saved to
 * the profile. The nickname goes straight to the profile update. Picker and phone-change results
 * both return through onActivityResult, told apart by request code.
 */
package com.jalnotor.wan.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.WanUtils;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the logged-in user's avatar, nickname, phone and level, and lets the avatar and nickname
 * be changed; the phone row opens ChangePhoneActivity.
 */
public class UserInfoActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    /**
     * The presenter echoes these flags back to onSuc. UPDATE_IMG marks the file upload, and
     * UPDATE_AVATAR the profile update that follows it.
     */
    private static final int UPDATE_IMG = 0;
    private static final int UPDATE_AVATAR = 1;
    private static final int UPDATE_NICKNAME = 2;
    /**
     * The request code for ChangePhoneActivity; the picker uses the separate literal 188.
     */
    private static final int CHANGE_PHONE = 3;
    @BindView(R.id.ll)
    View ll;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.item_nickname)
    CommonItem itemName;
    @BindView(R.id.item_phone)
    CommonItem itemPhone;
    @BindView(R.id.item_level)
    CommonItem itemLevel;

    UserBean userBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_info;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("个人信息");
        initGoBack();
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        // With no logged-in user, the rows keep their layout defaults.
        if (userBean != null) {
            itemPhone.rightText.setText(userBean.getPhone());
            itemName.rightText.setText(userBean.getNickname());
            // Draws the stored avatar URL cropped to a circle, and shows the default avatar image
            // if loading fails.
            Glide.with(this).load(userBean.getHeadImg()).transform(new CircleCrop()).error(R.mipmap.shangpin_img_touxiang).into(imgAvatar);
            itemLevel.rightText.setText(WanUtils.getUserLevelName(userBean.getGradeId()));
        }
    }

    @OnClick({R.id.img_avatar, R.id.item_nickname, R.id.item_phone})
    public void onClick(View view) {
        if (isClickFast(view))
            return;
        switch (view.getId()) {
            case R.id.img_avatar:
                // The selection comes back in onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCameraAroundState(false)//摄影机环绕
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .forResult(188);
                break;
            case R.id.item_nickname:
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_edit);
                final EditText ed = dialog.findViewById(R.id.ed);
                ed.setText(userBean.getNickname());
                // Puts the cursor at the end of the current nickname, and is skipped when there is
                // none.
                if (!TextUtils.isEmpty(userBean.getNickname()))
                    ed.setSelection(userBean.getNickname().length());
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty entry leaves the dialog open and shows a prompt.
                        if (TextUtils.isEmpty(ed.getText().toString())) {
                            toast("请输入昵称");
                        } else {
                            // The row shows the new name before the server answers.
                            itemName.rightText.setText(ed.getText().toString());
                            // TreeMap keeps the keys in sorted order. Type 2 marks a nickname
                            // change, and flag 2 is UPDATE_NICKNAME, which onSuc answers with a
                            // plain success toast.
                            Map<String, Object> params = new TreeMap<>();
                            params.put("type", 2);
                            params.put("nickname", ed.getText().toString());
                            presenter.updateUserInfo(2, params);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.item_phone:
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), CHANGE_PHONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            if (data != null) {
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                //根据Uri 显示图片
                Glide.with(this).load(mList.get(0).getPath()).transform(new CircleCrop()).into(imgAvatar);
                String path = ToolUtils.getMediaPath(mList.get(0));
                presenter.updateFile(0, path);
            }
        } else if (requestCode == CHANGE_PHONE) {
            if (data == null)
                return;
            String phone = data.getStringExtra("phone");
            itemPhone.rightText.setText(phone);
        }
    }

    @Override
    public void onSuc(int flag, Object object) {
        super.onSuc(flag, object);
        // Success of the upload (flag 0) carries the file URL, which is saved as headImg with type
        // 1 under UPDATE_AVATAR. That step's success and the nickname's both reach the else
        // branch.
        if (flag == UPDATE_IMG) {
            String url = (String) object;
            Map<String, Object> params = new TreeMap<>();
            params.put("type", 1);
            params.put("headImg", url);
            presenter.updateUserInfo(UPDATE_AVATAR, params);
        } else {
            toast("修改成功");
        }
    }
}
