/*
 * Lets the user send a proof of payment for an agent application. onCreate takes the application
 * from the info extra, asks for the APPLY_INFO config to fill in the payment details, and sets up
 * a one-image picker grid. Submitting runs two requests in a chain. The chosen image is uploaded
 * under UPLOAD_FILE, and its returned paths are joined and sent with the application id under
 * UPLOAD_CERT. That success opens TopUpSucActivity with type 0 and closes this screen.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.bean.ApplyCertInfoBean;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.jalnotor.wan.order.bean.ImgUploadBean;
import com.obridor.baselib.common.adapter.GridAdapter;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AgentCertActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindViews({R.id.tv_cert_content, R.id.tv_money, R.id.tv_name, R.id.tv_bank, R.id.tv_account})
    TextView[] tvs;
    @BindView(R.id.ll_area)
    View vArea;
    @BindView(R.id.gv_pic)
    NoScrollGridView gvPic;
    GridAdapter adapter;
    List<LocalMedia> pics;
    ApplyInfoBean infoBean;

    /**
     * Serves both as the gallery request code and as the request id of the file upload.
     */
    final int UPLOAD_FILE = 10;
    final int UPLOAD_CERT = 0;
    final int CONFIG = 20;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_apply_agent_cert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("提交凭证");
        initGoBack();
        infoBean = (ApplyInfoBean) getIntent().getSerializableExtra("info");

        presenter.getConfig(CONFIG, "APPLY_INFO");
        pics = new ArrayList<>();
        adapter = new GridAdapter(pics, this, true, new GridAdapter.UpdateListener() {
            @Override
            public void onUpload() {
                // Limits the pick to one image, allows the camera, compresses the image and
                // preselects what is already in pics.
                PictureSelector.create(AgentCertActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .selectionData(pics)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(UPLOAD_FILE);
            }
        }, 1, R.mipmap.pingzheng_img_shangchuan);
        gvPic.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        // Replaces the current picks with the new selection; a null result keeps the old picks.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        pics.clear();
        pics.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_do)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        if (CollectionUtil.isEmpty(pics)) {
            toast("请上传凭证");
            return;
        }
        // Only starts the upload; the certificate request follows in onSuc once the upload answer
        // arrives.
        presenter.updateFiles(UPLOAD_FILE, pics);
    }

    @Override
    public void onSuc(int type, Object data) {
        super.onSuc(type, data);
        if (type == UPLOAD_CERT) {
            startActivity(new Intent(this, TopUpSucActivity.class)
                    .putExtra("type", 0));
            finish();
        } else if (type == UPLOAD_FILE) {
            // Entries with an empty path are skipped. For example, paths a.jpg and b.jpg give
            // a.jpg,b.jpg, and the trailing comma is then dropped.
            List<ImgUploadBean> list = (List<ImgUploadBean>) ToolUtils.returnObj(data, new TypeToken<List<ImgUploadBean>>() {
            }.getType());
            StringBuffer path = new StringBuffer();
            for (ImgUploadBean bean : list) {
                if (!TextUtils.isEmpty(bean.getPath())) {
                    path.append(bean.getPath() + ",");
                }
            }
            // drop the trailing comma
            try {
                // With no usable path the buffer is empty, so delete(-1, 0) throws and is ignored,
                // and an empty string is sent.
                path.delete(path.length() - 1, path.length());
            } catch (Exception e) {
            }
            presenter.applyAgentCert(UPLOAD_CERT, infoBean.getId(), path.toString());
        } else if (type == CONFIG) {
            initView((ApplyCertInfoBean) ToolUtils.returnObj(data, ApplyCertInfoBean.class));
        }
    }

    private void initView(ApplyCertInfoBean bean) {
        if (bean == null) {
            return;
        }
        // tvs follows the @BindViews order: content, money, receiver, bank, account.
        tvs[0].setText(bean.getDesc());
        // agentId 1, 2 and 3 choose gong_money, city_money and provice_money. For example, agentId
        // 2 with city_money 500 shows 500 followed by the yuan sign. Any other id leaves the money
        // text unchanged.
        if (infoBean.getAgentId() == 1) {
            tvs[1].setText(bean.getGong_money() + "元");
        } else if (infoBean.getAgentId() == 2) {
            tvs[1].setText(bean.getCity_money() + "元");
        } else if (infoBean.getAgentId() == 3) {
            tvs[1].setText(bean.getProvice_money() + "元");
        }
        tvs[2].setText(bean.getReceive());
        tvs[3].setText(bean.getBank());
        tvs[4].setText(bean.getAccount());
    }
}
