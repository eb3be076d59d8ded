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
 * Abstract presenter that declares every request a screen can start; a subclass supplies the
 * bodies and is bound to a view of type V. Every method returns void, so no result comes back to
 * the caller directly and has to reach it some other way, such as through the view. Each method
 * takes an int as its first argument ahead of its own inputs, so keep that leading position when
 * adding methods so all of them share one shape.
 */
public abstract class AppPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void login(int type,  String phone,String smsCode);

    /**
     * Several String parameters sit next to each other here and in many methods below. Renaming
     * them is harmless, but reordering them would silently swap values at every call site because
     * the compiler cannot tell them apart.
     */
    public abstract void register(int type,  String phone, String password, String confirPwd,String smsCode,String invateCode);

    public abstract void findPwd(int type,  String phone, String password, String confirPwd,String smsCode,String verifyCode);

    public abstract void getSmsCode(int type, String phone);

    public abstract void getUserInfo(int type);

    /**
     * Params is a raw Map, so neither keys nor values are type-checked here, and a wrong entry
     * type only shows when the implementation reads it. The same holds for publishPost,
     * searchData, getCustomerDetail and getInfoQuary.
     */
    public abstract void updateUserInfo(int type, Map params);

    public abstract void getStatics(int type, int version);

    public abstract void getMainSetting(int type, String position);

    public abstract void getConfig(int type, String key);

    public abstract void getBuildVersion(int type);

    public abstract void sign(int i);

    public abstract void getSignInfo(int i);

    public abstract void getTaskIndex(int i);

    public abstract void receiveTask(int i, int id);

    public abstract void getActiveTab(int i);

    public abstract void getHomeBanner(int i, String position);

    public abstract void getHomeAct(int i);

    public abstract void getHonorList(int i, int type, int mode);


    /**
     * Unlike the raw maps elsewhere, this map is typed String to String. That is the same shape
     * AppService.getActiveList takes as form fields.
     */
    public abstract void getActiveList(int i, Map<String, String> map);

    public abstract void getGroupIndex(int i, int page);

    public abstract void getGroupArea(int i, int type);

    public abstract void getGroupList(int i, int page, int groupId);

    public abstract void getGroupJoinList(int i, int page);

    public abstract void getGroupTeamList(int i, int id);

    public abstract void getGoodsDetail(int i, int goodId,int seckId,String team);

    public abstract void addShopCart(int i, int goodId, int selectId, int goodNum);

    public abstract void confirmOrder(int i, String goodsInfo, int addresId, String orderFrom, int orederId, String cartPrices, int invoiceType);

    public abstract void getOrderBounds(int i, String produtIds);

    public abstract void saveBounds(int i, int id);

    public abstract void getProductBounds(int i, int goodId);

    public abstract void rechargePay(int i, String payType);

    public abstract void payOrder(int i, String payType, String orderids, String payPassword);

    public abstract void getPayWay(int i);

    public abstract void getUnreadCount(int i);

    public abstract void getMsgCenter(int i);

    public abstract void getSearchDraw(int i, int type, String keyword);

    public abstract void getShoppingCart(int i, int page);

    public abstract void shopCartSettings(int i,String type,String cartIds, int quantity);

    public abstract void getRecommedGoods(int i, int page, int limit);

    public abstract void zan(int i, int id, int cancle);

    public abstract void getRecommendGuess(int i, int productId);

    public abstract void getPosting(int i, int page, int limit, int userId);

    public abstract void publishPost(int i, Map map);

    public abstract void getComments(int i, int id, int page, int finalType);

    /**
     * The body is typed Object, so any value compiles here, and what it must contain is settled
     * only by the implementation.
     */
    public abstract void sendComments(int i, Object dataBody);

    public abstract void getRecommendCate(int i);

    public abstract void getPointGoodsIndex(int i);

    public abstract void getPointGoods(int i,int page);

    public abstract void getCouponCenter(int i, int cateId, int page);

    public abstract void getCouponTab(int i);

    public abstract void searchData(int i, Map params);

    public abstract void getMsgBroad(int i, int page);

    public abstract void senMsgBroad(int i, Map map);

    public abstract void sendCoupon(int i, int couponId, String account);

    public abstract void getOrderList(int i, String orderstatus, int page, int refundOrderType, String keyword);

    public abstract void cancelOrDelOrder(int i, String orderNo, boolean isDel);

    public abstract void addressOperation(int i, int type, AddressBean addBean);

    public abstract void delAddress(int i, int id);

    public abstract void getDrawTips(int i);

    public abstract void getAgentInfo(int i);

    public abstract void getPointExchangeList(int i, int page);

    public abstract void getFreight(int i, String id, int addressId);

    public abstract void getRules(int i, String tipTypes);

    public abstract void getOrderDetail(int i, String orderId, boolean aftersale, int productId);

    public abstract void aiyeTransfor(int i, String numeJyNum, String userId, String transPwd);

    public abstract void getAdminConfig(int i,String key);

    public abstract void getMyCoupon(int i, int status, int currentPage);

    public abstract void delPost(int i, int id);

    public abstract void getBagList(int i);

    public abstract void openBox(int i);

    /**
     * 转B币
     * @param i
     * @param transAmount 转账金额
     * @param transPwd 支付密码
     */
    public abstract void transforToBalance(int i,String transAmount,String transPwd);

    public abstract void updateFile(int i,String filePath);

    public abstract void updateFiles(int i,List<LocalMedia> medias);

    public abstract void getRefundHistory(int i, String orderid, String refundId);

    public abstract void cancelRefundGoods(int i, String orderid, String productId);

    public abstract void bindBankCard(int i, int type, CardBankBean bean, int isDefault);

    public abstract void getBankCard(int i);

    public abstract void delBank(int i, int id);

    public abstract void cashWithDrawal(int i, String numeJyNum, String id, int payType, String imgUrl);

    public abstract void getHelpService(int i);

    public abstract void getHelpServiceDetail(int i, int id);

    public abstract void bindInviteCode(int i, String invateCode);

    public abstract void getNoticeDetail(int i, int id);

    public abstract void getMsgDetail(int i, int page, String type);

    public abstract void applyAgentCert(int i, int id, String img);

    public abstract void applyAgent(int i, ApplyInfoBean applyBean);

    public abstract void getUserAgentInfo(int i);

    public abstract void confirmReceipt(int i, String orderNo);

    public abstract void getLogistics(int i, String orderNo);

    public abstract void cancelAccount(int i);

    public abstract void collectGood(int i, String goodId, int type);

    public abstract void getHomeClassify(int i);

    public abstract void getHomeIndexCate(int i);

    public abstract void getHomeGoodsIndex(int i, int page);

    public abstract void changeLoginPwd(int i, String oldPwd, String newPwd);

    public abstract void getCustomerManage(int i, int page, String fansName);

    public abstract void getCustomerDetail(int i,Map params);

    public abstract void getCollect(int i, int type, int page);

    public abstract void delCollect(int i, String flavirteGoodsId);

    public abstract void applyForRefund(int i, String orderId, String reason, String itemsId, String imgs, int refundWay, String desc);

    public abstract void setRefundExpress(int i, String orderId, String productId, String expressName, String expressNum, String desc);

    public abstract void isOpenWindow(int i);

    public abstract void getMemberCode(int i);

    public abstract void getInfoQuary(int i, Map params);

    public abstract void getWheelState(int i);

    public abstract void changePayPwd(int i, String confirmPayPwd, String payPwd);

    public abstract void realAuth2(int i, String realName, String idCard, String bankcard, String mobile);

    public abstract void getTeamInfo(int i, String teamOrderId);

}
