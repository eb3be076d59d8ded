/*
 * Collects an after-sale application for one order item. It shows the item from the skuBean extra,
 * lets the user pick a reason from a dialog and up to three images, then submits. With no images
 * it calls applyForRefund directly. Otherwise it first calls updateFiles, and when onSuc reports
 * UPDATE_FILES it sends applyForRefund with the uploaded paths joined by commas. Any other success
 * type counts as the finished application and opens AfterSaleDetailActivity. The imgs list is
 * shared by the grid adapter, the picker and the submit check, so it is changed in place and never
 * reassigned.
 */
package com.jalnotor.wan.order.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.order.view.ChooseReasonDialog;
import com.jalnotor.wan.post.bean.MediaBean;
import com.jalnotor.wan.util.Contant;
import com.obridor.baselib.common.adapter.GridAdapter;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.view.CommonEditTextItem;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;
import com.obridor.baselib.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleApplyActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    public static final int REFUND = 0;
    /**
     * onSuc compares its type against UPDATE_FILES to tell the upload result apart from the final
     * submission result.
     */
    public static final int UPDATE_FILES = 1;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    @BindView(R.id.tv_goods_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.item_reason)
    CommonItem itemReason;
    @BindView(R.id.item_money)
    CommonItem itemMoney;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.item_des)
    CommonEditTextItem edDesc;
    @BindView(R.id.gv_pic)
    NoScrollGridView gvPic;
    GridAdapter picAdapter;
    /**
     * Selected images. The same list object is given to picAdapter and to the picker's
     * selectionData, so onActivityResult refills it instead of replacing it.
     */
    List<LocalMedia> imgs;

    String orderId;
    GoodSkuBean skuBean;
    /**
     * Null until a reason is picked in the dialog, and the confirm button rejects an empty value.
     */
    String reason;
    /**
     * From the refundway extra. A value of 1 titles the screen as a return and any other value as
     * a refund. It is passed unchanged to applyForRefund.
     */
    int refundway;
    /**
     * Refund amount taken from the sku bean and shown in both the money item and the tip text.
     */
    String money;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing extra defaults to 1, the return flow. AfterSaleApplyFirstActivity sends
            // either 1 or 2.
            refundway = getIntent().getIntExtra("refundway", 1);
            settitle(refundway == 1 ? "申请退货" : "申请退款");
            initGoBack();
            orderId = getIntent().getStringExtra("orderId");
            skuBean = (GoodSkuBean) getIntent().getSerializableExtra("skuBean");
            // Needs the skuBean extra. If it is null this line throws, the catch below logs it,
            // and the rest of the screen is left unset.
            money = skuBean.getRefund_money();
            initSku(skuBean);
            SpannableStringBuilder builder = new SpannableStringBuilder("退款金额：" + getString(R.string.str_money,money));
            // The span starts at index 5 because the prefix 退款金额： is five characters long. Only
            // the formatted amount after it turns red, covering the range from 5 to the builder's
            // length.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_red)), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemMoney.titleTv.setText(builder);
            tvTip.setText(getString(R.string.str_refund_tip,money));
            imgs = new ArrayList<>();
            GridAdapter.UpdateListener updateListener = new GridAdapter.UpdateListener() {
                @Override
                public void onUpload() {
                    // Opens the gallery with the camera option, at most 3 images, compression on,
                    // and the current imgs preselected. The result returns to onActivityResult
                    // under request code 188.
                    PictureSelector.create(AfterSaleApplyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(true)
                            .maxSelectNum(3)
                            .compress(true)
                            .selectionData(imgs)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(188);
                }
            };
            // The count 3 given here is the same value as the picker's maxSelectNum.
            picAdapter = new GridAdapter(imgs,this,true,updateListener,3,R.mipmap.shouhou_img_shangchuan);
            gvPic.setAdapter(picAdapter);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
    private void initSku(GoodSkuBean skuBean) throws Exception{
        // MultiTransformation applies the center crop first and then the radius-10 rounded
        // corners, so the corners are rounded on the cropped image.
        Glide.with(this).load(skuBean.getImgPath()).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))).into(imgGoods);
        tvGoodsName.setText(skuBean.getProductName());
        tvQuantity.setText("x" + skuBean.getQuantity());
        tvPrice.setTextColor(getResources().getColor(R.color.txt_333));
        tvPrice.setText(getString(R.string.str_money, skuBean.getSalePrice()));
        tvSkuName.setText(skuBean.getSkuName());
    }
    @OnClick({R.id.item_reason,R.id.tv_sure})
    public void onClick(View v) {
        // Taps that the base class judges too fast are dropped before any work is done.
        if (isClickFast(v)) {
            return;
        }
        try {
            switch (v.getId()) {
                case R.id.tv_sure:
                    // Only the reason is required. The description and the images are optional.
                    if (TextUtils.isEmpty(reason)){
                        toast("请选择原因");
                        return;
                    }
                    String desc = edDesc.editText.getText().toString();
                    // With no images the application goes out at once with null file paths.
                    // Otherwise the upload runs first, and its success in onSuc sends the
                    // application.
                    if (CollectionUtil.isEmpty(imgs)){
                        presenter.applyForRefund(REFUND,orderId,reason,""+skuBean.getId(),null,refundway,desc);
                    }else{
                        presenter.updateFiles(UPDATE_FILES,imgs);
                    }
                    break;
                case R.id.item_reason:
                    List<ValuesBean> list = Contant.getSorts(71);
                    ChooseReasonDialog reasonDialog = new ChooseReasonDialog(this, list, new ChooseReasonDialog.OnChoosePayListener() {
                        @Override
                        public void onClick(ValuesBean bean) {
                            itemReason.rightText.setText(bean.getValueStr());
                            // The picked entry's value string is both displayed and stored as the
                            // reason sent to the presenter.
                            reason = bean.getValueStr();
                        }
                    });
                    reasonDialog.show();
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
    @Override
    public void onSuc(int type, Object data) {
        super.onSuc(type,data);
        try {
            if (type == UPDATE_FILES){
                // Converts the upload response to MediaBean entries and joins their paths with
                // commas. For example, paths a and b build "a,b," and the trailing comma is then
                // removed, giving "a,b".
                List<MediaBean> list = (List<MediaBean>) ToolUtils.returnObj(data, new TypeToken<List<MediaBean>>(){}.getType());
                StringBuffer sf = new StringBuffer();
                for (MediaBean media : list) {
                    sf.append(media.getPath() + ",");
                }
                // With no entries the buffer is empty, and delete(-1, 0) would throw, so the trim
                // is skipped.
                if (!TextUtils.isEmpty(sf.toString())){
                    sf.delete(sf.length()-1,sf.length());
                }
                // The description is read again here, so text edited while the upload ran is
                // included.
                presenter.applyForRefund(REFUND,orderId,reason,""+skuBean.getId(),sf.toString(),refundway,edDesc.editText.getText().toString());
            }else{
                toast("提交成功");
                // Hands orderId and the sku's product id to the detail screen. finish then closes
                // this form so Back does not return to an application that was already submitted.
                startActivity(new Intent(this,AfterSaleDetailActivity.class)
                .putExtra("orderId",orderId).putExtra("productId",skuBean.getProductId()));
                finish();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // Without result data the current selection stays as it is.
                if (data == null)
                    return;
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The list is refilled in place because picAdapter holds this same list
                    // object, and notifyDataSetChanged then redraws the grid.
                    imgs.clear();
                    imgs.addAll(selectList);
                    picAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_after_refund1;
    }
}
