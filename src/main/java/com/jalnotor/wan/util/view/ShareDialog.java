/*
 * Shows a bottom share sheet that shares either a web link or an image card through the UMeng
 * social SDK to WeChat chat or Moments, or saves the card to storage. When shareType is 0 the card
 * is the invite card; any other value selects the product card. The constructors only store data.
 * onCreate binds the views, loads images with Glide, wires the buttons and calls init to set
 * visibility for the current type. The type field is shared state: the link and code buttons
 * overwrite it, and toShare reads it to decide what media to send.
 */
package com.jalnotor.wan.util.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.tools.ToastUtils;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obridor.baselib.common.utils.ToolUtils;

public class ShareDialog extends Dialog {
    /**
     * Display modes for init and toShare. LINK_CODE is a chooser state. LINK shares a web page.
     * CODE shows and shares the rendered card.
     */
    public static final int LINK_CODE = 1;
    public static final int LINK = 2;
    public static final int CODE = 3;
    /**
     * Starts as the constructor value and is replaced by LINK or CODE when the toggle buttons are
     * clicked.
     */
    int type;
    Context mContext;
    String url;
    String inviteCode;
    String strBg;
    Bitmap bitCode;
    RelativeLayout rlInvite;
    TextView tvLink;
    TextView tvCode;
    TextView tvCode1;
    ImageView imgBg;
    ImageView imgCode;
    TextView tvWechat;
    TextView tvCircle;
    TextView tvCancel;
    TextView tvSave;
    UMShareListener listener;
    /**
     * Zero means invite card (rlInvite); every other value means product card (rlProduct), in
     * onCreate, init, toShare and save.
     */
    int shareType;
    RelativeLayout rlProduct;
    ImageView imgProduct;
    ImageView imgCode1;
    String projectPrice;
    TextView tvPrice;
    TextView tvName;
    String imgUrl;

    /*分享二维码*/
    public ShareDialog(Context context, int type, String url, String inviteCode, String strBg, Bitmap bitCode, int shareType) {
        // Variant with a ready QR bitmap. imgUrl stays null, so onCreate loads bitCode.
        super(context, R.style.DialogStyle1);
        this.type = type;
        mContext = context;
        this.url = url;
        this.inviteCode = inviteCode;
        this.strBg = strBg;
        this.bitCode = bitCode;
        this.shareType = shareType;
    }

    /*分享二维码*/
    public ShareDialog(Context context, int type, String url, String inviteCode, String strBg, String imgUrl, int shareType) {
        // Variant with a QR image URL. bitCode stays null, so onCreate falls through to loading
        // imgUrl.
        super(context, R.style.DialogStyle1);
        this.type = type;
        mContext = context;
        this.url = url;
        this.inviteCode = inviteCode;
        this.strBg = strBg;
        this.imgUrl = imgUrl;
        this.shareType = shareType;
    }

    /*分享二维码*/
    public ShareDialog(Context context, int type, String url, String inviteCode, String strBg, Bitmap bitCode, String projectPrice, int shareType) {
        // Same as the bitmap variant plus projectPrice, which only the product layout shows in
        // tvPrice.
        super(context, R.style.DialogStyle1);
        this.type = type;
        mContext = context;
        this.url = url;
        this.inviteCode = inviteCode;
        this.strBg = strBg;
        this.bitCode = bitCode;
        this.shareType = shareType;
        this.projectPrice = projectPrice;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet along
        // the screen's lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rlInvite = findViewById(R.id.img);
        rlProduct = findViewById(R.id.rl_project);
        tvLink = findViewById(R.id.tv_link);
        tvCode = findViewById(R.id.tv_code);
        tvCode1 = findViewById(R.id.tv_code1);
        imgBg = findViewById(R.id.img_bg);
        imgCode = findViewById(R.id.ercode_title_iv);

        // Only the views for the chosen card are filled. The product views are looked up only in
        // the else branch, so imgProduct, imgCode1, tvPrice and tvName remain null for invite
        // shares.
        if (shareType == 0) {
            tvCode1.setText("推荐码：" + inviteCode);
            Glide.with(mContext).load(strBg).into(imgBg);
            if (bitCode != null) {
                // bitCode takes precedence. imgUrl is used only when no bitmap was supplied.
                Glide.with(mContext).load(bitCode).transform(new RoundedCorners(10)).into(imgCode);
            } else {
                Glide.with(mContext).load(imgUrl).transform(new RoundedCorners(10)).into(imgCode);
            }
        } else {
            imgProduct = findViewById(R.id.img_product);
            Glide.with(mContext).load(strBg).into(imgProduct);
            imgCode1 = findViewById(R.id.ercode_product_iv);
            if (bitCode != null) {
                Glide.with(mContext).load(bitCode).into(imgCode1);
            } else {
                Glide.with(mContext).load(imgUrl).into(imgCode1);
            }
            tvPrice = findViewById(R.id.tv_price);
            tvPrice.setText(projectPrice);
            tvName = findViewById(R.id.tv_product_name);
            // In product mode the inviteCode field carries the text shown as the product name.
            tvName.setText(inviteCode);
        }

        tvWechat = findViewById(R.id.tv_wechat);
        tvCircle = findViewById(R.id.tv_circle);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        // Reports each outcome with a toast using mContext, so callbacks arriving after the dialog
        // is dismissed do not touch its views. It is attached only to the ShareAction calls in
        // toShare.
        listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.s(mContext, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.s(mContext, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.s(mContext, "分享取消");
            }
        };
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Applies the constructor's mode before the toggle listeners can change it.
        init(type);
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the field, not just the view state, so a later toShare call picks up the
                // new mode.
                type = LINK;
                init(type);
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = CODE;
                init(type);
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed as soon as the share is started. The result arrives
                // later through listener.
                toShare(SHARE_MEDIA.WEIXIN);
                ShareDialog.this.dismiss();
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                ShareDialog.this.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on every click. Without the permission the host Activity is asked with
                // request code 100 and the dialog stays open, so the user must tap save again
                // after granting.
                if (ActivityCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(mContext, 100);
                } else {
                    if (shareType == 0) {
                        // Captures whichever card container init made visible and hands it to
                        // ToolUtils to save.
                        ToolUtils.SaveBitmapFromView(rlInvite, mContext);
                    } else {
                        ToolUtils.SaveBitmapFromView(rlProduct, mContext);
                    }
                    ShareDialog.this.dismiss();
                }

            }
        });
    }

    private void toShare(SHARE_MEDIA share) {


        // Only CODE shares the card. LINK and LINK_CODE both fall through to the web-link branch.
        if (type == CODE) {
            if (shareType == 0) {//分享邀请码
                // The invite card is handed to ShareUtil with just the code. The chosen platform
                // and listener are not passed on this path.
                ShareUtil.toShareInvite(mContext, inviteCode);
            } else {//分享产品
                Bitmap bitmap;
                if (shareType==0){
                    bitmap = ToolUtils.getBitmapFromView(rlInvite);
                }else {
                    bitmap = ToolUtils.getBitmapFromView(rlProduct);
                }

                // The bitmap is taken from the live product view, which init makes visible in CODE
                // mode.
                UMImage umImage = new UMImage(mContext, bitmap);
                // mContext is cast to Activity, so the dialog must have been built with an
                // Activity context or this throws ClassCastException.
                new ShareAction((Activity) mContext).setPlatform(share)
                        .withMedia(umImage)
                        .setCallback(listener).share();
            }
        } else {
            // The link card uses the app name as title. Its thumbnail is the launcher icon for
            // invites, or the strBg image for products.
            UMWeb web = new UMWeb(url);
            web.setTitle(mContext.getString(R.string.app_name));
            UMImage umImage;
            if (shareType == 0) {
                umImage = new UMImage(mContext, R.mipmap.ic_launcher);
            } else {
                umImage = new UMImage(mContext, strBg);
            }
            web.setThumb(umImage);  //缩略图
            web.setDescription("  ");   //描述
            new ShareAction((Activity) mContext).setPlatform(share)
                    .withMedia(web)
                    .setCallback(listener).share();
        }
    }

    /**
     * Sets visibility for a mode. tvLink is hidden in every case, so once LINK or CODE is chosen
     * there is no button back to the chooser. A type outside the three constants leaves the
     * layout's own visibility unchanged.
     */
    private void init(int type) {
        switch (type) {
            // Both cards are hidden, and only the code toggle and save button are visible.
            case LINK_CODE:
                rlInvite.setVisibility(View.GONE);
                rlProduct.setVisibility(View.GONE);
                tvLink.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                tvCircle.setVisibility(View.GONE);
                tvWechat.setVisibility(View.GONE);
                break;
            // Only the two share buttons are visible.
            case LINK:
                rlInvite.setVisibility(View.GONE);
                rlProduct.setVisibility(View.GONE);
                tvLink.setVisibility(View.GONE);
                tvCode.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                tvCircle.setVisibility(View.VISIBLE);
                tvWechat.setVisibility(View.VISIBLE);
                break;
            // Shows the card matching shareType together with save and WeChat chat sharing.
            // Moments is hidden in this mode.
            case CODE:
                if (shareType == 0) {
                    rlInvite.setVisibility(View.VISIBLE);
                    rlProduct.setVisibility(View.GONE);
                } else {
                    rlProduct.setVisibility(View.VISIBLE);
                    rlInvite.setVisibility(View.GONE);
                }
                tvLink.setVisibility(View.GONE);
                tvCode.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                tvCircle.setVisibility(View.GONE);
                tvWechat.setVisibility(View.VISIBLE);
                break;
        }
    }


    /*申请存储权限*/
    private void requestPermission(Context context, int requestCode) {
        // The context must be an Activity. The grant result goes to that Activity's permission
        // callback, not to this dialog.
        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }
}
