/*
 * Declares the presenter contract for the app's account, shopping, order, community, agent and
 * payment requests, which a concrete subclass must implement. Every declared operation takes an
 * int code as its first argument and returns void, so a caller starts a request and cannot read a
 * result from the call itself. Other inputs come in three forms: plain ids and strings, raw or
 * String-keyed maps, and beans such as AddressBean, ApplyInfoBean and CardBankBean. Most names
 * line up with a Retrofit method in AppService, which takes a Map<String, String>, a RequestBody
 * or multipart parts, so an implementation has to convert these arguments into one of those forms.
 */
package com.jalnotor.wan.base;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.mvp.presenter.impl.BasePresenter;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.List;
import java.util.Map;

/**
 * The class is abstract and declares only abstract methods, so it cannot be instantiated.
 * BasePresenter<V> binds it to a view type V, which must be an IBaseLoadView.
 */
public abstract class AppPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    /**
     * Login takes a phone number and an SMS code but no password, unlike register and findPwd
     * below.
     */
    public abstract void login(int code,  String phone,String smsCode);

    /**
     * password and confirPwd arrive as separate strings, so any check that they match is left to
     * the caller or the implementation.
     */
    public abstract void register(int code,  String phone, String password, String confirPwd,String smsCode,String invateCode);

    /**
     * Besides the SMS code, findPwd takes a second verifyCode string.
     */
    public abstract void findPwd(int code,  String phone, String password, String confirPwd,String smsCode,String verifyCode);

    public abstract void getSmsCode(int code, String phone);

    public abstract void getUserInfo(int code);

    /**
     * The raw Map puts no compile-time limit on key or value types, so an implementation must
     * handle whatever a caller stores. AppService's form and query maps accept only String values.
     */
    public abstract void updateUserInfo(int code, Map params);

    public abstract void getStatics(int code, int version);

    public abstract void getMainSetting(int code, String position);

    public abstract void getConfig(int code, String key);

    public abstract void getBuildVersion(int code);

    public abstract void sign(int code);

    public abstract void getSignInfo(int code);

    public abstract void getTaskIndex(int code);

    public abstract void receiveTask(int code, int id);

    public abstract void getActiveTab(int code);

    public abstract void getHomeBanner(int code, String position);

    public abstract void getHomeAct(int code);

    public abstract void getHonorList(int code, int type, int mode);


    public abstract void getActiveList(int code, Map<String, String> map);

    public abstract void getGroupIndex(int code, int page);

    public abstract void getGroupArea(int code, int type);

    public abstract void getGroupList(int code, int page, int groupId);

    public abstract void getGroupJoinList(int code, int page);

    public abstract void getGroupTeamList(int code, int id);

    /**
     * The ids are ints, but AppService.getGoodsDetail takes a String map, so they must be turned
     * into strings before sending.
     */
    public abstract void getGoodsDetail(int code, int goodId,int seckId,String team);

    public abstract void addShopCart(int code, int goodId, int selectId, int goodNum);

    /**
     * Cart contents travel as a single skuAndNum string, while address, team and bonus ids are
     * separate ints. AppService.confirmOrder takes one RequestBody, so all seven values must be
     * serialized into that body.
     */
    public abstract void confirmOrder(int code, String skuAndNum, int addressId, String teamOrderId, int teamId, String message, int bonusId);

    public abstract void getOrderBounds(int code, String produtIds);

    public abstract void saveBounds(int code, int id);

    public abstract void getProductBounds(int code, int goodId);

    public abstract void rechargePay(int code, String payType);

    /**
     * The order id and pay password are strings, so the interface applies no numeric or format
     * check to them.
     */
    public abstract void payOrder(int code, String orderId, String payType, String payPassword);

    public abstract void getPayWay(int code);

    public abstract void getUnreadCount(int code);

    public abstract void getMsgCenter(int code);

    public abstract void getSearchDraw(int code, int type, String keyword);

    public abstract void getShoppingCart(int code, int page);

    public abstract void shopCartSettings(int code,String type,String cartIds, int quantity);

    public abstract void getRecommedGoods(int code, int page, int limit);

    public abstract void zan(int code, int id, int cancle);

    public abstract void getRecommendGuess(int code, int productId);

    public abstract void getPosting(int code, int page, int limit, int userId);

    public abstract void publishPost(int code, Map map);

    public abstract void getComments(int code, int id, int page, int finalType);

    /**
     * Object accepts any type, so nothing at compile time limits what a caller hands in as the
     * comment payload.
     */
    public abstract void sendComments(int code, Object dataBody);

    public abstract void getRecommendCate(int code);

    public abstract void getPointGoodsIndex(int code);

    public abstract void getPointGoods(int code,int page);

    public abstract void getCouponCenter(int code, int cateId, int page);

    public abstract void getCouponTab(int code);

    public abstract void searchData(int code, Map params);

    public abstract void getMsgBroad(int code, int page);

    public abstract void senMsgBroad(int code, Map map);

    public abstract void sendCoupon(int code, int couponId, String account);

    public abstract void getOrderList(int code, String orderstatus, int page, int refundOrderType, String keyword);

    /**
     * A single method covers both actions, and isDel selects which one is performed for the given
     * order number.
     */
    public abstract void cancelOrDelOrder(int code, String orderNo, boolean isDel);

    /**
     * The int type accompanies a full AddressBean, while delAddress below takes only an id.
     */
    public abstract void addressOperation(int code, int type, AddressBean addBean);

    public abstract void delAddress(int code, int id);

    public abstract void getDrawTips(int code);

    public abstract void getAgentInfo(int code);

    public abstract void getPointExchangeList(int code, int page);

    public abstract void getFreight(int code, String id, int addressId);

    public abstract void getRules(int code, String tipTypes);

    public abstract void getOrderDetail(int code, String orderId, boolean aftersale, int productId);

    public abstract void aiyeTransfor(int code, String inviteCode, String phone, String amount);

    public abstract void getAdminConfig(int code,String key);

    public abstract void getMyCoupon(int code, int status, int currentPage);

    public abstract void delPost(int code, int id);

    public abstract void getBagList(int code);

    public abstract void openBox(int code);

    /**
     * 转B币
     * @param code
     * @param transAmount 转账金额
     * @param transPwd 支付密码
     */
    public abstract void transforToBalance(int code,String transAmount,String transPwd);

    /**
     * updateFile takes a single file path. updateFiles takes a list of LocalMedia from the picture
     * selector library. AppService has both a single-part and a list-of-parts multipart upload to
     * match.
     */
    public abstract void updateFile(int code,String filePath);

    public abstract void updateFiles(int code,List<LocalMedia> medias);

    public abstract void getRefundHistory(int code, String orderid, String refundId);

    public abstract void cancelRefundGoods(int code, String orderid, String productId);

    public abstract void bindBankCard(int code, int type, CardBankBean bean, int isDefault);

    public abstract void getBankCard(int code);

    public abstract void delBank(int code, int id);

    /**
     * Amounts are passed as strings here, as in aiyeTransfor and transforToBalance, so parsing and
     * range checks fall to the implementation or the server.
     */
    public abstract void cashWithDrawal(int code, String bankId, String totalMoney, int cashType, String password);

    public abstract void getHelpService(int code);

    public abstract void getHelpServiceDetail(int code, int id);

    public abstract void bindInviteCode(int code, String invateCode);

    public abstract void getNoticeDetail(int code, int id);

    public abstract void getMsgDetail(int code, int page, String type);

    public abstract void applyAgentCert(int code, int id, String img);

    public abstract void applyAgent(int code, ApplyInfoBean applyBean);

    public abstract void getUserAgentInfo(int code);

    public abstract void confirmReceipt(int code, String orderNo);

    public abstract void getLogistics(int code, String orderNo);

    public abstract void cancelAccount(int code);

    public abstract void collectGood(int code, String goodId, int type);

    public abstract void getHomeClassify(int code);

    public abstract void getHomeIndexCate(int code);

    public abstract void getHomeGoodsIndex(int code, int page);

    public abstract void changeLoginPwd(int code, String oldPwd, String newPwd);

    public abstract void getCustomerManage(int code, int page, String fansName);

    public abstract void getCustomerDetail(int code,Map params);

    public abstract void getCollect(int code, int type, int page);

    public abstract void delCollect(int code, String flavirteGoodsId);

    public abstract void applyForRefund(int code, String orderId, String reason, String itemsId, String imgs, int refundWay, String desc);

    public abstract void setRefundExpress(int code, String orderId, String productId, String expressName, String expressNum, String desc);

    public abstract void isOpenWindow(int code);

    public abstract void getMemberCode(int code);

    public abstract void getInfoQuary(int code, Map params);

    public abstract void getWheelState(int code);

    public abstract void changePayPwd(int code, String smsCode, String payPwd);

    /**
     * All four identity values are plain strings, with no format check at this level.
     */
    public abstract void realAuth2(int code, String realName, String idCard, String bankcard, String mobile);

    /**
     * teamOrderId is a string, matching the teamOrderId argument of confirmOrder, whereas
     * confirmOrder's teamId is an int.
     */
    public abstract void getTeamInfo(int code, String teamOrderId);

}
