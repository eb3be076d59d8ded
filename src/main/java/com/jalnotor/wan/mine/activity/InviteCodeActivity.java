/*
 * Invite and share screen that shows the user's QR code over a chosen background template and
 * opens a share dialog. init sends two requests: getMemberCode tagged GET_CODE (101) and getConfig
 * tagged 0. onSuc tells them apart by that tag, loading templates into the horizontal list and the
 * QR code into imgCode. Tapping a template makes it the only selected one, shows it as the
 * background and stores its path in tpl_path, which onClick passes to ShareDialog with the invite
 * code and QR code. SaveBitmapFromView and saveBitmap render a view to a double-size JPEG under
 * external DCIM and ask the media scanner to index it.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.ErCodeAdapter;
import com.jalnotor.wan.mine.bean.InviteCodeBean;
import com.jalnotor.wan.mine.bean.UserCodeBean;
import com.jalnotor.wan.util.view.ShareDialog;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//邀请有奖
public class InviteCodeActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.ercode_recylist)
    RecyclerView ercodeRecylist;
    @BindView(R.id.ercode_title_iv)
    ImageView imgCode;
    @BindView(R.id.ercode_bg)
    ImageView ercodeBg;
    /**
     * Shared with erCodeAdapter; onSuc and the item click handler change this instance in place,
     * so the adapter always sees the current templates.
     */
    List<InviteCodeBean.TplPathBean> tplPathBeanList;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Request tag for the member code call; onSuc compares the response type with it, while 0
     * marks the template config call.
     */
    int GET_CODE = 101;

    UserCodeBean userCodeBean;
    String strUrl;//图片链接
    /**
     * Path of the selected template; it stays null until the first template response arrives or a
     * template is tapped.
     */
    private String tpl_path;

    Bitmap bitCode;
    ErCodeAdapter erCodeAdapter;
    UserBean userBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_invitecode;
    }

    protected void init() {
        tplPathBeanList = new ArrayList<>();
        settitle("分享素材库");
        initGoBack();
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();
        tplPathBeanList = new ArrayList<>();
        erCodeAdapter = new ErCodeAdapter(this, tplPathBeanList);
        erCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // All flags are cleared first so exactly one item stays selected; for example,
                // tapping position 2 of 4 leaves only item 2 set.
                for (int i = 0; i < tplPathBeanList.size(); i++) {
                    tplPathBeanList.get(i).setSelect(false);
                }
                tplPathBeanList.get(position).setSelect(true);
                erCodeAdapter.notifyDataSetChanged();
                Glide.with(InviteCodeActivity.this).load(tplPathBeanList.get(position).getPath()).centerCrop().into(ercodeBg);
                tpl_path = tplPathBeanList.get(position).getPath();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Both requests go out before the list is attached; their results can arrive in either
        // order because onSuc handles each by its own tag.
        presenter.getMemberCode(GET_CODE);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        ercodeRecylist.setLayoutManager(ll);
        ercodeRecylist.setAdapter(erCodeAdapter);
        presenter.getConfig(0, "QR_CODE");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    public void onSuc(int type, Object obj) {
        super.onSuc(type, obj);
        // Type 0 is the response to getConfig(0, "QR_CODE").
        if (type == 0) {
            InviteCodeBean code = (InviteCodeBean) ToolUtils.returnObj(obj, InviteCodeBean.class);
            if (code == null) {
                return;
            }
            tplPathBeanList.clear();
            if (!CollectionUtil.isEmpty(code.getTpl_path())) {
                tplPathBeanList.addAll(code.getTpl_path());
            }
            erCodeAdapter.notifyDataSetChanged();
            // The first template becomes the default selection and background, so tpl_path is set
            // even if the user never taps.
            if (tplPathBeanList.size() > 0) {
                Glide.with(this).load(tplPathBeanList.get(0).getPath()).centerCrop().into(ercodeBg);
                tplPathBeanList.get(0).setSelect(true);
                tpl_path = tplPathBeanList.get(0).getPath();
            }

        } else if (type == GET_CODE) {
            userCodeBean = (UserCodeBean) ToolUtils.returnObj(obj, UserCodeBean.class);
            if (userCodeBean == null) {
                return;
            }
            // RoundedCorners(10) rounds the QR image's corners with a 10-pixel radius.
            Glide.with(this).load(userCodeBean.getQrCode()).transform(new RoundedCorners(10)).into(imgCode);
        }
    }

    @OnClick(R.id.ercode_title_tv)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        // If the member code has not loaded yet, a null QR code is passed to the dialog instead of
        // reading a null userCodeBean.
        new ShareDialog(this, ShareDialog.CODE, strUrl, userBean.getInvitedCode(),tpl_path,userCodeBean==null?null:userCodeBean.getQrCode(),0).show();
    }

    public void SaveBitmapFromView(View view) {
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        // Lays the view out again at the origin so it draws from the bitmap's top-left corner.
        view.layout(0, 0, w, h);
        view.draw(canvas);

        //造型矩阵：
        Matrix matrix = new Matrix();
        //缩放，两个参数分别为x，y方向的缩放倍率
        matrix.postScale(2, 2);

        // Scaling by 2 with filtering doubles each side: a 300x500 view yields a 600x1000 bitmap.
        Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        // The file is named by the current time to the second, so two saves in the same second
        // target the same file, which saveBitmap deletes first.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        saveBitmap(bmp2, fileName + ".JPEG");
    }

    public void saveBitmap(Bitmap bitmap, String bitName) {
        String brand = Build.BRAND;
        String fileName;
        File file;
        // The device brand decides the folder: for this one brand the file goes under DCIM/Camera,
        // and for all others directly under DCIM.
        if (brand.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // Meizu 、Oppo
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        file = new File(fileName);

        // An existing file with the same name is replaced.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));

    }

}
