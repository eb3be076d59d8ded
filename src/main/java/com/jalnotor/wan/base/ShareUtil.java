/*
 * Builds WeChat mini-program share cards through the Umeng share SDK for four cases: a group
 * order, a product, an invite and a post. Each method sets a web link, a thumbnail, a title, a
 * description and an in-program path that carries a referrer id. It then starts the share from the
 * caller's Activity, and nothing is kept between calls.
 */
package com.jalnotor.wan.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotor.wan.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.obridor.PostBean;

public class ShareUtil {


    /**
     * 分享页面
     */
    public static void toShareGroup(Context activity, Object productId, String gCode, String imgUrl, String productName, String otherUserId) {

        // The web link seeds UMMin, while the path below opens the group entry page with gCode as
        // teamOrderId and otherUserId as referUserId.
        String url = "https://app.shop.example/h5/#/pages/product/index?id=" + productId;

        UMMin umMin = new UMMin(url);

        umMin.setThumb(new UMImage(activity, imgUrl));

        // 标题
        umMin.setTitle(productName);
        //描述
        umMin.setDescription(productName);
        //小程序页面路径
        umMin.setPath("pages/index/index?isGroup=1" + "&teamOrderId=" +
                gCode + "&referUserId=" + otherUserId);
        // 原始ID
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

        // The Context must be an Activity or this cast throws ClassCastException, and the same
        // holds in every method here.
        new ShareAction((Activity) activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .share();

    }


    /**
     * 分享页面
     */
    public static void toShareNormal(Context activity, int productId, String imgUrl, String productName, String otherUserId) {

        String url = "https://app.shop.example/h5/#/pages/product/index?id=" + productId;

        UMMin umMin = new UMMin(url);

        umMin.setThumb(new UMImage(activity, imgUrl));

        // 标题
        umMin.setTitle(productName);
        //描述
        umMin.setDescription(productName);
        //小程序页面路径
        umMin.setPath("pages/product/index?id=" + productId + "&referUserId=" + otherUserId);
        // 原始ID
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

        new ShareAction((Activity) activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .share();

    }


    /**
     * 分享页面
     */
    public static void toShareInvite(Context activity, String inviteCode) {

        String url = "https://app.shop.example/h5/#/pages/login/index?invitedCode=" + inviteCode;

        UMMin umMin = new UMMin(url);

        // With no product, the invite card uses the app logo and app name, and its description is
        // a run of spaces.
        umMin.setThumb(new UMImage(activity, R.mipmap.ic_logo));

        // 标题
        umMin.setTitle(activity.getString(R.string.app_name));
        //描述
        umMin.setDescription("  ");
        //小程序页面路径
        umMin.setPath("pages/index/index?referUserId=" + inviteCode);
        // 原始ID
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

        new ShareAction((Activity) activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .share();

    }


    /**
     * 分享内容
     */
    public static void toSharePost(Context activity, String inviteCode, PostBean info) {

        String url = "https://app.shop.example/h5/#/pages/login/index?invitedCode=" + inviteCode;

        UMMin umMin = new UMMin(url);

        // A post without a cover uses its first image, so getImages() must then hold at least one
        // entry.
        if (TextUtils.isEmpty(info.getCover())) {
            umMin.setThumb(new UMImage(activity, info.getImages().get(0)));
        } else {
            umMin.setThumb(new UMImage(activity, info.getCover()));
        }


        // 标题
        umMin.setTitle(info.getTitle());
        // 描述
        umMin.setDescription(info.getContent());
        //小程序页面路径
        umMin.setPath("pages/videolist/details?id=" + info.getId() + "&referUserId=" + inviteCode);
        // 原始ID
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

        new ShareAction((Activity) activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }


}
