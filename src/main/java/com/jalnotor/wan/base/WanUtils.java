/*
 * Maps numeric user levels and agent types to display labels and mipmap icons through plain switch
 * lookups. A value without a case keeps the starting value, an empty string for names and 0 for
 * icon ids, so callers can treat 0 as no icon.
 */
package com.jalnotor.wan.base;

import com.jalnotor.wan.R;

public class WanUtils {


    /**
     * Only levels 1 to 6 have names; levels 7 to 9 have icons in getUserLevelImgResources but get
     * an empty string here.
     */
    public static String getUserLevelName(int userLevel) {
        String userLevelStr = "";
        switch (userLevel) {
            case 1:
                userLevelStr = "粉丝";
                break;
            case 2:
                userLevelStr = "共创团长";
                break;
            case 3:
                userLevelStr = "白银团长";
                break;
            case 4:
                userLevelStr = "黄金团长";
                break;
            case 5:
                userLevelStr = "钻石团长";
                break;
            case 6:
                userLevelStr = "共创大使";
                break;
        }
        return userLevelStr;
    }


    public static int getUserLevelImgResources(int userLevel) {
        // 0 is never a valid resource id, so it marks a level outside 1 to 9.
        int userLevelImg = 0;
        switch (userLevel) {
            case 1:
                userLevelImg = R.mipmap.jibie_icon_fensi;
                break;
            case 2:
                userLevelImg = R.mipmap.jibie_icon_gongchuang;
                break;
            case 3:
                userLevelImg = R.mipmap.jibie_icon_baiyin;
                break;
            case 4:
                userLevelImg = R.mipmap.jibie_icon_huangjin;
                break;
            case 5:
                userLevelImg = R.mipmap.jibie_icon_zuanshi;
                break;
            case 6:
                userLevelImg = R.mipmap.jibie_icon_dashi;
                break;
            case 7:
                userLevelImg = R.mipmap.jibie_icon_qu;
                break;
            case 8:
                userLevelImg = R.mipmap.jibie_icon_shi;
                break;
            case 9:
                userLevelImg = R.mipmap.jibie_icon_teyao;
                break;
        }
        return userLevelImg;
    }

    /**
     * Agent types 1 to 3 each map to their own icon, and any other value returns 0.
     */
    public static int getUserAgentImg(int userAgent) {
        int userLevelAgent = 0;
        switch (userAgent) {
            case 1:
                userLevelAgent = R.mipmap.jibie_icon_chuangdai;
                break;
            case 2:
                userLevelAgent = R.mipmap.jibie_icon_shidai;
                break;
            case 3:
                userLevelAgent = R.mipmap.jibie_icon_shengdai;
                break;
        }
        return userLevelAgent;
    }


    /**
     * Takes the same 1 to 3 codes as getUserAgentImg, so for example 2 yields the second label
     * here and R.mipmap.jibie_icon_shidai there.
     */
    public static String getAgentName(int userAgent) {
        String userAgentName = "";
        switch (userAgent) {
            case 1:
                userAgentName = "区代理";
                break;
            case 2:
                userAgentName = "市代理";
                break;
            case 3:
                userAgentName = "特邀代理";
                break;
        }
        return userAgentName;
    }
}
