/*
 * Holds shared constants: the API base URL, which the shop.api system property can override,
 * share-link prefixes, the token-invalid status code and the preferences file name.
 */
package com.obridor.baselib.common.base;

public interface BaseConfig {

    String ROOT_SERVER_API = System.getProperty("shop.api", "https://app.shop.example/");

    String ROOT_SERVER_INVITE_CODE="https://app.shop.example/h5/#/pages/login/index?invitedCode=";

    String SERVER_ERR_TOKEN_INVALIDATE = "4002";

    //分享邀请组团
    String INVITE_GROUP_URL = "https://app.shop.example/h5/#/pages/product/index?id=";

    String SHAREDPREFERENCES_NAME = "wsl_shop";

}
