/*
 * Collects a rating, text and optional images for each item of an order and submits one comment
 * per item. The intent supplies the items, the order id and a status; the adapter edits those
 * GoodSkuBean objects in place and calls update when the user wants to pick images. On send, items
 * that have images are uploaded first, with the item's id as the response code, and their comment
 * is posted when the upload reply arrives; the other items are posted at once with SEND_CODE. Once
 * every comment reply has arrived, the success screen opens and this activity finishes.
 */
package com.jalnotor.wan.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.order.adapter.EvaluateSendAdapter;
import com.jalnotor.wan.order.bean.ImgUploadBean;
import com.jalnotor.wan.order.bean.UpdateEvaluateBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.List;

public class SendEvaluateActivity extends BaseActivity<IBaseLoadView, AppImpl> implements EvaluateSendAdapter.onChoosePicListener {
    /**
     * Comment posts reply with this code, while image uploads reply with an item id, which is how
     * onSuc tells the two kinds of reply apart.
     */
    public static final int SEND_CODE = -1;
    @BindView(R.id.rv)
    RecyclerView rv;

    List<GoodSkuBean> skuBeans;
    EvaluateSendAdapter adapter;
    String orderId;
    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    int state;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_send_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("订单评价");
        initGoBack();

        skuBeans = (List<GoodSkuBean>) getIntent().getSerializableExtra("orderItems");
        orderId = getIntent().getStringExtra("orderId");
        // With no status extra, the status is 4; status 8 skips the rating check and posts
        // comments with type 2 instead of 1.
        state = getIntent().getIntExtra("status",4);
        adapter = new EvaluateSendAdapter(this, skuBeans,state,this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }

        boolean type = true;

        for (GoodSkuBean skuBean : skuBeans) {
            // A rating of exactly 0 counts as not chosen, and one such item blocks the whole
            // submission.
            if (skuBean.getRatNum() == 0f&&state!=8) {
                toast("星级未选择");
                type = false;
                break;
            }
        }

        if (!type) {
            return;
        }

        for (GoodSkuBean skuBean : skuBeans) {
            if (!CollectionUtil.isEmpty(skuBean.getEvaluateImgs())) {
                // The comment for this item is not sent here; onSuc posts it once this upload
                // replies with the item's id.
                presenter.updateFiles(skuBean.getId(), skuBean.getEvaluateImgs());
            } else {
                UpdateEvaluateBean updateEvaluateBean = new UpdateEvaluateBean(skuBean.getSkuId(), skuBean.getContent(), skuBean.getRatNum(), "");
                if (state==8){
                    updateEvaluateBean.setType(2);
                }else {
                    updateEvaluateBean.setType(1);
                }
                updateEvaluateBean.setOrderId(orderId);
                presenter.sendComments(SEND_CODE, updateEvaluateBean);
            }
        }
    }
    /**
     * Counts comment replies; for example, with three items the success screen opens on the third
     * SEND_CODE reply.
     */
    int i = 0;
    @Override
    public void onSuc(int respons, Object data) {
        super.onSuc(respons, data);

        if (respons == SEND_CODE) {
            // With one item, its first comment reply finishes the screen without using the
            // counter.
            if(skuBeans.size()==1){
                startActivity(new Intent(this, PaySucActivity.class).putExtra("type", 2));
                finish();
                return;
            }

            if (++i == skuBeans.size()) {
                startActivity(new Intent(this, PaySucActivity.class).putExtra("type", 2));
                finish();
            }
        } else {
            // Any code other than SEND_CODE is taken as an upload reply for the item whose id
            // equals that code.
            List<ImgUploadBean> imgs = (List<ImgUploadBean>) ToolUtils.returnObj(data, new TypeToken<List<ImgUploadBean>>() {
            }.getType());

            StringBuffer img = new StringBuffer();
            for (ImgUploadBean imgUploadBean : imgs) {
                if (TextUtils.isEmpty(imgUploadBean.getPath())){
                    continue;
                }
                // Non-empty paths are joined with commas, e.g. paths "a", "", "b" give "a,b,"
                // before the trailing comma is removed.
                img.append(imgUploadBean.getPath() + ",");
            }
            try {
                // Drops the trailing comma; if no path was added, the length is 0, delete throws,
                // the exception is ignored and the image string stays empty.
                img.delete(img.length() - 1, img.length());
            }catch (Exception e){

            }

            for (GoodSkuBean skuBean : skuBeans) {
                if (skuBean.getId() == respons) {
                    UpdateEvaluateBean updateEvaluateBean = new UpdateEvaluateBean(skuBean.getSkuId(), skuBean.getContent(), skuBean.getRatNum(), img.toString());
                    if (state==8){
                        updateEvaluateBean.setType(2);
                    }else {
                        updateEvaluateBean.setType(1);
                    }
                    updateEvaluateBean.setOrderId(orderId);
                    presenter.sendComments(SEND_CODE, updateEvaluateBean);
                }
            }
        }
    }

    @Override
    public void del(int id,int index) {

    }

    @Override
    public void update(GoodSkuBean skuBean) {
        // Opens the gallery (camera allowed, at most 8 compressed images) with the item's current
        // images preselected; the item's id is the request code, so onActivityResult can find the
        // item again.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(8)
                .compress(true)
                .selectionData(skuBean.getEvaluateImgs())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(skuBean.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without result data, the stored selections stay as they are.
        if(data==null){
            return;
        }

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        for (GoodSkuBean skuBean : skuBeans) {
            if (skuBean.getId()==requestCode){
                // The string image list is cleared so that only the new selection is kept for the
                // item.
                skuBean.setEvaluateStrImgs(null);
                skuBean.setEvaluateImgs(selectList);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
