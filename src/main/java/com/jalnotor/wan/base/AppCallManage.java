/*
 * Static helpers that turn screen-level arguments into request parameters for the app's remote
 * endpoints, one method per endpoint. Each method fills a map, or a list of multipart parts, and
 * hands it to the matching method of one shared service proxy. Some methods pass the map as it is;
 * others first pass it through AppUtils.convertToRequestMapToJsonBody. Most list calls fix the
 * page size at 20, and optional keys are left out when their argument is empty or zero. No method
 * runs the request: each returns a retrofit2 Call for the caller to execute or enqueue, and none
 * depends on any other being called first.
 */
package com.jalnotor.wan.base;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.obridor.baselib.common.base.net.manager.HttpManager;
import com.obridor.baselib.common.utils.AppUtils;
import com.obridor.baselib.common.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Holds no state besides goldService, so any method can be called from anywhere in any order. In
 * the maps, TreeMap keeps keys in sorted order and ArrayMap does not; the code works the same with
 * either.
 */
public class AppCallManage {

    /**
     * Built once, when the class is first initialised, from
     * HttpManager.getInstance().req(AppService.class), and shared by every method below. If that
     * lookup throws, the class fails to initialise and no method here can be used.
     */
    private static AppService goldService = HttpManager.getInstance().req(AppService.class);

    /**
     * A non-empty type sends a converted body with that type to getBanner. A null or empty type
     * calls the no-argument getHomeBanner instead, so the two cases reach different service
     * methods.
     */
    public static Call getHomeBanner(String type) {
        Map<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
            return goldService.getBanner(AppUtils.convertToRequestMapToJsonBody(params));
        }
        return goldService.getHomeBanner();
    }

    /**
     * Trims the phone before sending, so a null phone throws a NullPointerException here. The
     * verification code is sent as given, and type is fixed to "3".
     */
    public static Call login(String phone, String veriCode) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone.trim());
        map.put("verification_code", veriCode);
        map.put("type", "3");
        return goldService.login(map);
    }

    public static Call getSmsCode(String phone) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        return goldService.getSmsCode(map);
    }

    /**
     * The wxOpenId argument goes under the key "type" and inviteCode under "verify". user_type is
     * fixed to "3". The map is sent without conversion.
     */
    public static Call register(String phone, String pwd, String inviteCode,
                                String veriCode, String wxOpenId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("verify", inviteCode);
        map.put("password", pwd);
        map.put("verification_code", veriCode);
        map.put("type", wxOpenId);
        map.put("user_type", "3");
        return goldService.register(map);
    }

    public static Call getActImg() {
        return goldService.getActImgs();
    }

    public static Call getRecommendCate() {
        return goldService.getRecommendCate();
    }

    /**
     * page is always sent. limit is left out when it is 0, so getRecommendGoods(1, 0) sends only
     * page=1.
     */
    public static Call getRecommendGoods(int page, int limit) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page + "");
        if (limit != 0) {
            map.put("limit", limit + "");
        }
        return goldService.getRecommendHome(map);
    }

    /**
     * Both -1 and 0 count as "no product" and leave productId out. With neither, the service gets
     * an empty map.
     */
    public static Call getRecommendGuess(int productId) {
        Map<String, String> map = new ArrayMap<>();
        if (productId != -1 && productId != 0) {
            map.put("productId", productId + "");
        }
        return goldService.getRecommendGuess(map);
    }

    /**
     * Only -1 leaves productId out, so a productId of 0 is still sent, unlike getRecommendGuess.
     * The page size is fixed at 20.
     */
    public static Call getComments(int productId, int page, int type) {
        Map<String, String> map = new ArrayMap<>();
        if (productId != -1) {
            map.put("productId", productId + "");
        }
        map.put("page", page + "");
        map.put("comment_type", type + "");
        map.put("limit", "20");
        return goldService.getComments(map);
    }

    /**
     * Builds exactly the same six keys as register, with the same user_type of "3", and differs
     * only in the service method it calls.
     */
    public static Call findPwd(String phone, String inviteCode, String pwd,
                               String veriCode, String wxOpenId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("verify", inviteCode);
        map.put("password", pwd);
        map.put("verification_code", veriCode);
        map.put("type", wxOpenId);
        map.put("user_type", "3");
        return goldService.findPwd(map);
    }

    /**
     * Only productId and an optional teamOrderId reach the request; the type argument is not put
     * in the map.
     */
    public static Call getGoodsDetail(int productId, int type, String teamOrderId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId + "");
        if (!TextUtils.isEmpty(teamOrderId)) {
            map.put("teamOrderId", teamOrderId + "");
        }
        return goldService.getGoodsDetail(map);
    }

    /**
     * productId is passed through as a string; type is turned into its decimal text.
     */
    public static Call collectGoods(String productId, int type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", productId);
        map.put("type", type + "");
        return goldService.collectionGoods(map);
    }

    /**
     * groupId is sent as group_id.
     */
    public static Call getGroupList(int groupId, int page) {
        Map<String, String> map = new ArrayMap<>();
        map.put("group_id", groupId + "");
        map.put("limit", "20");
        map.put("page", page + "");
        return goldService.getGroupList(map);
    }

    public static Call getUnreadCount() {
        return goldService.getMsgCount();
    }

    public static Call getUserInfo() {
        return goldService.getUserInfo();
    }

    /**
     * The caller's map goes to the service unchanged, so the caller decides every key.
     */
    public static Call bindBank(Map bindMap) {
        return goldService.bindBank(bindMap);
    }

    public static Call getGroupArea(int type) {
        return goldService.getGroupArea(type);
    }

    public static Call bindInviteCode(String code) {
        Map<String, String> map = new ArrayMap<>();
        map.put("invitedCode", code);
        return goldService.bindInviteCode(map);
    }

    /**
     * All four values are sent even when null or empty; nothing here checks them.
     */
    public static Call realAuth2(String realName, String idCard, String bankcard,
                                 String mobile) {
        Map<String, String> params = new ArrayMap<>();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        params.put("bankcard", bankcard);
        params.put("mobile", mobile);
        return goldService.realAuth(params);
    }

    public static Call getSeckillAll(int page) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        return goldService.getSeckill(map);
    }

    public static Call getActiveTab() {
        return goldService.getActiveTab();
    }

    public static Call getActiveList(Map<String, String> map) {
        return goldService.getActiveList(map);
    }

    /**
     * The int id is turned into its decimal text before it reaches the service.
     */
    public static Call getGroupTeamList(int id) {
        return goldService.getGoodsTeam(id + "");
    }

    /**
     * The values stay ints in the map and are not turned into strings, unlike the ArrayMap-based
     * methods above.
     */
    public static Call addShopCart(int productId, int skuId, int quantity) {
        Map<String, Object> params = new TreeMap<>();
        params.put("productId", productId);
        params.put("skuId", skuId);
        params.put("quantity", quantity);
        return goldService.addShopCart(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getHomeClassify() {
        return goldService.getClassification();
    }

    /**
     * Type 3 sends data under "cate"; any other type sends it under "keyword". For example, type 1
     * with "shoes" gives {keyword=shoes, type=1}.
     */
    public static Call getSearchDraw(int type, String data) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", type);
        if (type == 3) {
            params.put("cate", data);
        } else {
            params.put("keyword", data);
        }
        return goldService.getSearchDraw(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call searchData(Map<String, Object> params) {
        return goldService.searchData(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * page and limit go in as ints and type as the caller's string. The page size is fixed at 20.
     */
    public static Call getMsgDetail(int page, String type) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("type", type);
        params.put("limit", 20);
        return goldService.getMsgDetail(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Posts to the message-detail endpoint with the type fixed to "announcement_information" and
     * the notice id in place of the page and limit.
     */
    public static Call getNoticeDetail(int id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", "announcement_information");
        params.put("id", id);
        return goldService.getNoticeDetail(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getMsgCenter() {
        return goldService.getMsgCenter();
    }

    /**
     * An empty or null path sends a null part to the service. Otherwise the file is sent as form
     * field "files" with its own file name, and the media type is always image/png whatever the
     * file holds.
     */
    public static Call updateFile(String imgPath) {
        MultipartBody.Part file = null;
        if (!TextUtils.isEmpty(imgPath)) {
            File imgfile = new File(imgPath);
            RequestBody fbody = RequestBody.create(MediaType.parse("image/png"), imgfile);
            file = MultipartBody.Part.createFormData("files", imgfile.getName(), fbody);

        }

        return goldService.updateFile(file);
    }

    /**
     * Skips any media whose resolved path does not exist. The index i grows only for files that
     * are added, so the field names stay gapless: three items with the second missing give
     * files[0] and files[1]. An empty list sends an empty part list.
     */
    public static Call updateFiles(List<LocalMedia> selectList) {
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        int i = 0;
        for (LocalMedia media : selectList) {
            String imgPath = ToolUtils.getMediaPath(media);
            File imgfile = new File(imgPath);
            if (!imgfile.exists()) {
                continue;
            }
            // Each part takes its media type from the media's own MIME type, unlike updateFile,
            // which always uses image/png.
            RequestBody fbody = RequestBody.create(MediaType.parse(media.getMimeType()), imgfile);

            fileParts.add(MultipartBody.Part.createFormData("files[" + (i++) + "]", imgfile.getName(), fbody));
        }
        return goldService.uploadImg(fileParts);
    }

    public static Call updateUserInfo(Map<String, Object> params) {
        return goldService.updateUserInfo(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getInfoQuary(Map<String, Object> params) {
        return goldService.getInfoQuery(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getDrawTip() {
        return goldService.getDrawTips();
    }

    public static Call getBankCards() {
        return goldService.getBanks();
    }

    /**
     * account_type is fixed to 3. The trade password travels in the same body as the amount and
     * bank id.
     */
    public static Call cashWithDrawal(String bankId, String totalMoney, int cashType, String password) {
        Map<String, Object> params = new TreeMap<>();
        params.put("account_type", 3);
        params.put("bankId", bankId);
        params.put("totalMoney", totalMoney);
        params.put("cashType", cashType);
        params.put("tradePassword", password);
        return goldService.cashWithDrawal(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * payType is fixed to 4. The amount stays the caller's string.
     */
    public static Call rechargePay(String totalMoney) {
        Map<String, Object> params = new TreeMap<>();
        params.put("amount", totalMoney);
        params.put("payType", 4);
        return goldService.rechargePay(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * The key goes under "name"; getAdminConfig and mainSetting build the same one-key body for
     * other endpoints.
     */
    public static Call getConfig(String key) {
        Map<String, String> params = new TreeMap<>();
        params.put("name", key);
        return goldService.getConfig(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getStatistics(int keyType) {
        return goldService.getStatistics(keyType);
    }

    /**
     * keyword is added only when non-empty, so a null or empty keyword sends just page and a limit
     * of 20.
     */
    public static Call getCustomManage(int page, String keyword) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", 20);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        return goldService.getCustomerManager(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Writes limit=20 into the caller's own map before sending. The caller sees the change
     * afterwards, and the map must support put.
     */
    public static Call getCustomDetail(Map<String, Object> map) {
        map.put("limit", 20);
        return goldService.getCustomerDetail(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * A limit of 1000 asks for the whole list in one page; no page key is sent.
     */
    public static Call getAddressList() {
        Map<String, Object> params = new TreeMap<>();
        params.put("limit", 1000);
        return goldService.getAddressList(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * A null address sends only type. Text fields go only when non-empty. Each region id and its
     * name go together only when the id is non-zero. id goes only when non-zero, and default is
     * always sent for a non-null address.
     */
    public static Call addressOperation(int type, AddressBean address) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", type);
        if (address != null) {
            if (!TextUtils.isEmpty(address.getReceiverName())) {
                params.put("receiverName", address.getReceiverName());
            }
            if (!TextUtils.isEmpty(address.getReceiverPhone())) {
                params.put("receiverPhone", address.getReceiverPhone());
            }
            if (!TextUtils.isEmpty(address.getAddrDetail())) {
                params.put("addrDetail", address.getAddrDetail());
            }

            if (!TextUtils.isEmpty(address.getZipCode())) {
                params.put("zipCode", address.getZipCode());
            }
            // The province name is tied to a non-zero province id. A zero id drops the name too,
            // even if the name is set.
            if (address.getAddrProvinceId() != 0) {
                params.put("addrProvinceId", address.getAddrProvinceId());
                params.put("addrProvince", address.getAddrProvince());
            }
            if (address.getAddrAreaId() != 0) {
                params.put("addrAreaId", address.getAddrAreaId());
                params.put("addrArea", address.getAddrArea());
            }
            if (address.getAddrCityId() != 0) {
                params.put("addrCityId", address.getAddrCityId());
                params.put("addrCity", address.getAddrCity());
            }
            if (address.getId() != 0) {
                params.put("id", address.getId());
            }

            params.put("default", address.getIs_default());
        }
        return goldService.addressOperation(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call delAddress(int id) {

        return goldService.delAddress(id);

    }

    /**
     * newPsd is sent as both newPassword and confirmPassword, so the confirmation always matches.
     */
    public static Call changeLoginPsd(String oldPsd, String newPsd) {
        Map<String, String> params = new TreeMap<>();
        params.put("oldPassword", oldPsd);
        params.put("newPassword", newPsd);
        params.put("confirmPassword", newPsd);
        return goldService.changeLoginPwd(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * The new trade password is repeated under repeat_tradePassword. The verification code goes in
     * the same body.
     */
    public static Call changePayPsd(String code, String psd) {
        Map<String, String> params = new TreeMap<>();
        params.put("tradePassword", psd);
        params.put("repeat_tradePassword", psd);
        params.put("verification_code", code);
        return goldService.changePayPwd(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * The status argument is sent under the key "type", with a page size of 20.
     */
    public static Call getMyCoupon(int status, int page) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", status);
        params.put("page", page);
        params.put("limit", 20);

        return goldService.getMyCoupon(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getCouponCenter(int cateId, int page) {
        Map<String, Object> params = new TreeMap<>();
        params.put("category_id", cateId);
        params.put("page", page);
        params.put("limit", 20);
        return goldService.getCoupon(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getCouponTab() {
        return goldService.getCouponCenter();
    }

    /**
     * The channel sent to getPayWays is fixed to "APP".
     */
    public static Call getPayWays() {
        return goldService.getPayWays("APP");
    }

    /**
     * ids is sent under skuAndNum as given; this method does not parse it.
     */
    public static Call getFreight(String ids, int address) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuAndNum", ids);
        params.put("addressId", address);
        return goldService.getFreight(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Unlike the other optional values, teamOrderId is always sent: "0" when empty or null,
     * otherwise the caller's value.
     */
    public static Call confirmOrder(String skuAndNum, int addressId,
                                    String teamOrderId, int teamId,
                                    String message, int bonusId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuAndNum", skuAndNum);
        // addressId, the message, teamId and bonus_id are each sent only when
        // set. Here 0 and empty mean absent.
        if (addressId != 0) {
            params.put("addressId", addressId);
        }
        if (!TextUtils.isEmpty(message)) {
            // The message goes under the key "leavimgMessage".
            params.put("leavimgMessage", message);
        }
        if (!TextUtils.isEmpty(teamOrderId)) {
            params.put("teamOrderId", teamOrderId);
        } else {
            params.put("teamOrderId", "0");
        }
        if (teamId != 0) {
            params.put("teamId", teamId);
        }
        if (bonusId != 0) {
            params.put("bonus_id", bonusId);
        }

        return goldService.confirmOrder(AppUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * payWay is sent under orderType. tradePassword is added only when pwd is non-empty, so a
     * payment without a password sends just id and orderType.
     */
    public static Call payOrder(String orderId, String payWay, String pwd) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", orderId);
        map.put("orderType", payWay);
        if (!TextUtils.isEmpty(pwd)) {
            map.put("tradePassword", pwd);
        }
        return goldService.payOrder(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Status "6" or "7" goes to the after-sale list endpoint; every other status goes to the
     * normal order list, with the same body either way. A null status throws at equals. keyword is
     * sent only when non-empty.
     */
    public static Call getOrderList(String status, int page, int refundOrderType, String keyword) {
        // page and limit stay ints, while type holds the status string as given.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("type", status);
        map.put("limit", 20);
        // refundOrderType is sent only when non-zero, so 0 means "no refund type".
        if (refundOrderType != 0) {
            map.put("refundOrderType", refundOrderType);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (status.equals("6") || status.equals("7")) {
            return goldService.getAfterSaleList(AppUtils.convertToRequestMapToJsonBody(map));
        } else {
            return goldService.getOrderList(AppUtils.convertToRequestMapToJsonBody(map));
        }

    }

    /**
     * Delete adds type=2. A cancel sends orderId alone, with no type key.
     */
    public static Call cancelOrDelOrder(String orderId, boolean isDel) {
        Map<String, Object> map = new TreeMap<>();
        map.put("orderId", orderId);
        if (isDel) {
            map.put("type", 2);
        }
        return goldService.cancelOrdelOrder(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call confirmReceipt(String orderId) {
        Map<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);

        return goldService.confirmReceipt(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getLogistics(String orderId) {
        Map<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);
        return goldService.getLogistics(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getBargainList(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getBargainList(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The address id goes under address_id and is always sent, even when 0.
     */
    public static Call toBargain(int id, int addressId) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("address_id", addressId);

        return goldService.toBargain(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * isRefund=1 and productId are added only for an after-sale view. Otherwise the body holds
     * orderId alone, and productId is ignored.
     */
    public static Call getOrderDetail(String orderId, boolean aftersale, int productId) {
        Map<String, Object> map = new TreeMap<>();
        map.put("orderId", orderId);
        if (aftersale) {
            map.put("isRefund", 1);
            map.put("productId", productId);
        }

        return goldService.getOrderDetail(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getTeamInfo(String teamOrderId) {
        Map<String, String> map = new TreeMap<>();
        map.put("teamOrderId", teamOrderId);
        return goldService.getTeamInfo(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Any object, not only a map, goes straight to convertToRequestMapToJsonBody. The caller
     * shapes the whole body.
     */
    public static Call sendComments(Object jsonBody) {
        return goldService.sendComments(AppUtils.convertToRequestMapToJsonBody(jsonBody));
    }

    public static Call getBagList() {
        return goldService.getBagList();
    }

    /**
     * Every field but desc is sent even when null. desc is added only for a non-empty remark.
     */
    public static Call applyForRefund(String orderId, String reason, String itemsId,
                                      String imgUrls, int refundWay, String remark) {
        Map<String, Object> map = new TreeMap<>();
        map.put("orderId", orderId);
        map.put("reason", reason);
        map.put("itemsId", itemsId);
        map.put("imgs", imgUrls);
        map.put("refundway", refundWay);
        if (!TextUtils.isEmpty(remark)) {
            map.put("desc", remark);
        }
        return goldService.applyForRefund(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Type 1 is paged with 20 per page. Any other type drops page and asks for up to 10000 rows in
     * one request.
     */
    public static Call getShoppingCartList(int type, int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        if (type == 1) {
            map.put("page", page);
            map.put("limit", 20);
        } else {
            map.put("limit", 10000);
        }
        return goldService.getShoppingCartList(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * quantity is added only when type equals "quantity_adjusted". A null type throws a
     * NullPointerException at that check.
     */
    public static Call shopCartSettings(String type, String cartIds, int quantity) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("id", cartIds);
        if (type.equals("quantity_adjusted")) {
            map.put("quantity", quantity);
        }
        return goldService.shoppingCartSettings(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getRule(String key) {
        return goldService.getRules(key);
    }

    /**
     * Type 0 asks for up to 100000 items with no page key; every other type is paged at 20.
     */
    public static Call getCollect(int type, int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        if (type == 0) {
            map.put("limit", 100000);
        } else {
            map.put("limit", 20);
            map.put("page", page);
        }
        return goldService.getCollects(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call delCollect(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("productId", id);
        return goldService.delCollect(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The no-argument version fetches the list. The version with an id below sends that id with
     * type fixed to 2 to the detail endpoint.
     */
    public static Call getHelpService() {
        return goldService.getHelpService();
    }

    public static Call getHelpService(int id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("type", 2);
        return goldService.getHelpServiceDetail(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getProductBounds(int productId) {
        Map<String, Object> map = new TreeMap<>();
        map.put("productId", productId);
        return goldService.getProductBounds(AppUtils.convertToRequestMapToJsonBody(map));
    }


    /**
     * The caller's id goes under skuAndNum, the same key confirmOrder and getFreight use.
     */
    public static Call getOrderBounds(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("skuAndNum", id);
        return goldService.getOrderBounds(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call saveBounds(int id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("bonus_id", id);
        return goldService.saveBounds(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getMsgBroad(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getMsgBroad(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The id goes under the key "bar_id".
     */
    public static Call helpBargain(int id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("bar_id", id);
        return goldService.helpBargain(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call sendMsgBroad(Map<String, Object> map) {
        return goldService.sendMsgBroad(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getRefundHistory(String orderId, String refundId) {
        Map<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);
        map.put("refundId", refundId);
        return goldService.getRefundHistory(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call cancelRefundGoods(String orderId, String productId) {

        Map<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);
        map.put("productId", productId);
        return goldService.cancelRefundGoods(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * desc is always sent here, even when remark is null or empty, unlike applyForRefund.
     */
    public static Call setRefundExpress(String orderId, String productId, String expressName, String expressNum, String remark) {
        Map<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);
        map.put("productId", productId);
        map.put("expressName", expressName);
        map.put("expressNum", expressNum);
        map.put("desc", remark);

        return goldService.setRefundExpress(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sends the key under "name" to getRefundSetting; the body has the same shape as getConfig and
     * getAdminConfig.
     */
    public static Call mainSetting(String key) {
        Map<String, String> map = new TreeMap<>();
        map.put("name", key);
        return goldService.getRefundSetting(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getGroupIndex(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getGroupIndex(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getGroupJoinList(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getJoinTeamList(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getWheelState() {
        return goldService.getWheelStatus();
    }

    public static Call getDiscountIndex(int type, int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getDiscountIndex(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getPointGoodsIndex() {

        return goldService.getPointGoodsIndex();
    }

    /**
     * The category id is fixed to 0 and no other parameter is sent.
     */
    public static Call getIndexCate() {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", 0);
        return goldService.getIndexCate(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getIndexGoods(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getIndexGoods(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getAdminConfig(String name) {
        Map<String, String> map = new TreeMap<>();
        map.put("name", name);
        return goldService.getAdminConfig(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The amount goes under commission_amount, with the trade password in the same body.
     */
    public static Call transforToBalance(String amount, String pwd) {
        Map<String, String> map = new TreeMap<>();
        map.put("commission_amount", amount);
        map.put("tradePassword", pwd);
        return goldService.transforToBalance(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call delCard(int id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        return goldService.delBank(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getPointGoods(int page) {

        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getPointGoods(AppUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call getPointExchangeList(int page) {

        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", 20);
        return goldService.getPointExchangeList(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The platform value sent to getBaseVersion is fixed to "android".
     */
    public static Call getBuildVersion() {
        return goldService.getBaseVersion("android");
    }

    /**
     * inviteCode is sent under invitedCode, the same key bindInviteCode uses.
     */
    public static Call aiyeTransfor(String inviteCode, String phone, String amount) {
        Map<String, String> map = new TreeMap<>();
        map.put("invitedCode", inviteCode);
        map.put("phone", phone);
        map.put("amount", amount);
        return goldService.aiyeTransfor(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Uses an ArrayMap of strings sent without conversion. userId is left out when uid is -1 or 0,
     * so both mean "no user filter".
     */
    public static Call getPosting(int page, int size, int uid) {
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page + "");
        map.put("limit", size + "");
        if (uid != -1 && uid != 0) {
            map.put("userId", uid + "");
        }
        return goldService.getPosting(map);
    }

    public static Call publishPost(Map<String, Object> data) {
        return goldService.publishPost(AppUtils.convertToRequestMapToJsonBody(data));
    }

    /**
     * The id goes under posting_id, the same key setFavour uses.
     */
    public static Call delPost(int id) {
        Map<String, Object> data = new TreeMap<>();
        data.put("posting_id", id);
        return goldService.delPost(AppUtils.convertToRequestMapToJsonBody(data));
    }

    public static Call getSignInfo() {
        return goldService.getSignInfo();
    }

    public static Call sign() {
        return goldService.sign();
    }

    public static Call getTaskIndex() {
        return goldService.getTaskIndex();
    }

    public static Call openBox() {
        return goldService.openBox();
    }

    public static Call receiveTask(int id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", id);
        return goldService.receiveTask(AppUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Both ints are turned into strings, and the TreeMap goes to the service without conversion,
     * unlike the other TreeMap-based methods.
     */
    public static Call getHonorList(int type, int mode) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", "" + type);
        params.put("mode", "" + mode);
        return goldService.getHonorList(params);
    }

    public static Call isOpenWindow() {
        return goldService.isOpenWindow();
    }

    /**
     * The coupon id goes under bonus_id, as in saveBounds and confirmOrder.
     */
    public static Call sendCoupon(int id, String phone) {
        Map<String, Object> params = new TreeMap<>();
        params.put("bonus_id", id);
        params.put("phone", phone);
        return goldService.sendCoupon(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getAgentInfo() {
        return goldService.getAgentInfo();
    }

    /**
     * The bean object itself is passed to convertToRequestMapToJsonBody; no map is built here.
     */
    public static Call applyAgent(ApplyInfoBean data) {
        return goldService.applyAgent(AppUtils.convertToRequestMapToJsonBody(data));
    }


    public static Call getUserAgentInfo() {
        return goldService.getUserAgentInfo();
    }

    /**
     * The image value is sent under "img" next to the id.
     */
    public static Call applyAgentCert(int id, String icon) {
        Map<String, Object> params = new TreeMap<>();
        params.put("img", icon);
        params.put("id", id);
        return goldService.applyAgentCert(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call cancelAccount() {
        return goldService.cancelAccount();
    }

    /**
     * Sends posting_id with the caller's status as given; this method does not check which status
     * values are valid.
     */
    public static Call setFavour(int id, int status) {
        Map<String, Object> params = new TreeMap<>();
        params.put("posting_id", id);
        params.put("status", status);
        return goldService.setFavour(AppUtils.convertToRequestMapToJsonBody(params));
    }

    public static Call getMemberCode() {
        return goldService.getMembersCode();
    }
}
