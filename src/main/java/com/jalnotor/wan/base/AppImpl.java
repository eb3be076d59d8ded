/*
 * Sends one network request per presenter call. Each method asks AppCallManage for a call built
 * from its arguments, wraps that call in a new BeanNetUnit, and starts it with request(code,
 * listener). Every result goes to the one NetBeanListener given to the constructor, so the int
 * code passed with each request is what tells responses apart there. Most methods forward their
 * arguments unchanged. Departures include login's phone check, bindBankCard's map building,
 * addressOperation's routing of type 4 and getDrawTips' fixed config name.
 */
package com.jalnotor.wan.base;

import android.util.ArrayMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.common.base.net.netunti.BeanNetUnit;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.net.netlisenter.NetBeanListener;

import java.util.List;
import java.util.Map;

/**
 * 统一的请求实现
 */
public class AppImpl extends AppPresenter<IBaseLoadView> {

    /**
     * Refers to the unit of the request most recently started here, and every request that is
     * started replaces it. It stays null until the first request, and earlier units are no longer
     * referenced by this object.
     */
    BeanNetUnit unit;
    /**
     * Shared by every request this object starts. Responses for different methods arrive at this
     * one listener and are told apart only by the code each call was given.
     */
    NetBeanListener listener;

    /**
     * The listener is stored as given and is not checked here, so a null is only met when a
     * request reports back.
     */
    public AppImpl(NetBeanListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancelBiz() {
        // Only the latest unit reaches cancelRequest. Requests started earlier are not reachable
        // from this object, and before any request the value passed is null.
        cancelRequest(unit);
    }

    @Override
    public void getHomeBanner(int code, String type) {
        // Every request method has this shape: build the call, wrap it in a fresh BeanNetUnit,
        // start it with this code and the shared listener, then keep what request returns in unit
        // so cancelBiz can reach it.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getHomeBanner(type)).request(code, listener);
    }

    @Override
    public void getBuildVersion(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getBuildVersion()).request(code, listener);
    }

    @Override
    public void getTeamInfo(int code, String teamOrderId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getTeamInfo(teamOrderId)).request(code, listener);
    }

    @Override
    public void getBagList(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getBagList()).request(code, listener);
    }

    @Override
    public void aiyeTransfor(int code, String inviteCode, String phone, String amount) {
        // The invite code, phone and amount travel as strings in the order given, and the amount
        // is neither parsed nor range-checked here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.aiyeTransfor(inviteCode, phone, amount)).request(code, listener);
    }

    @Override
    public void getPosting(int code, int page, int limit, int userId) {
        // page, limit and userId are passed through unchanged and in that order.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getPosting(page, limit, userId)).request(code, listener);
    }

    @Override
    public void publishPost(int code, Map params) {
        // The raw params map is forwarded as is, and no keys are added or checked here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.publishPost(params)).request(code, listener);
    }

    @Override
    public void delPost(int code, int postId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.delPost(postId)).request(code, listener);
    }

    @Override
    public void getSignInfo(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getSignInfo()).request(code, listener);
    }

    @Override
    public void sign(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.sign()).request(code, listener);
    }

    @Override
    public void getTaskIndex(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getTaskIndex()).request(code, listener);
    }

    @Override
    public void openBox(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.openBox()).request(code, listener);
    }

    @Override
    public void receiveTask(int code, int id) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.receiveTask(id)).request(code, listener);
    }

    @Override
    public void getHonorList(int code, int type, int mode) {
        // type and mode are forwarded unchanged and in that order.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getHonorList(type, mode)).request(code, listener);
    }

    @Override
    public void isOpenWindow(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.isOpenWindow()).request(code, listener);
    }

    @Override
    public void sendCoupon(int code, int couponId, String phone) {
        // No phone length check is made here, unlike login.
        unit = new BeanNetUnit<>().setCall(AppCallManage.sendCoupon(couponId, phone)).request(code, listener);
    }

    @Override
    public void getAgentInfo(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getAgentInfo()).request(code, listener);
    }

    @Override
    public void getUserAgentInfo(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getUserAgentInfo()).request(code, listener);
    }

    @Override
    public void applyAgent(int code, ApplyInfoBean applyInfoBean) {
        // The whole ApplyInfoBean is handed on, and AppCallManage.applyAgent decides which of its
        // fields are sent.
        unit = new BeanNetUnit<>().setCall(AppCallManage.applyAgent(applyInfoBean)).request(code, listener);
    }

    @Override
    public void applyAgentCert(int code, int id, String img) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.applyAgentCert(id, img)).request(code, listener);
    }

    @Override
    public void getHomeAct(int code) {
        // The getHomeAct entry point is served by AppCallManage.getActImg.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getActImg()).request(code, listener);
    }

    @Override
    public void login(int code, String phone, String smsCode) {
        // phone must not be null, or trim throws a NullPointerException. The length is counted
        // after trimming, so a 10-character entry is stopped, while 11 characters with outer
        // spaces pass.
        if (phone.trim().length() != 11) {
            // On a failed check the prompt goes to toast and the method returns before any request
            // is built. unit then still refers to the previous request, and the listener hears
            // nothing for this code.
            v.toast("请填写正确手机号");
            return;
        }

        // phone is forwarded untrimmed, exactly as passed, even though the check above measured
        // the trimmed form.
        unit = new BeanNetUnit<>().setCall(AppCallManage.login(phone, smsCode)).request(code, listener);
    }

    @Override
    public void getSmsCode(int code, String phone) {
        // No length check is made before asking for an SMS code, unlike login.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getSmsCode(phone)).request(code, listener);
    }

    @Override
    public void register(int code, String phone, String pwd, String rePwd, String smsCode, String invite) {
        // pwd and rePwd are both sent, and nothing here compares them with each other.
        unit = new BeanNetUnit<>().setCall(AppCallManage.register(phone, pwd, rePwd, smsCode, invite)).request(code, listener);
    }

    @Override
    public void findPwd(int code, String phone, String smsCode, String rePwd, String confirmPwd, String type) {
        // The arguments are forwarded in the order received, and rePwd and confirmPwd are not
        // compared here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.findPwd(phone, smsCode, rePwd, confirmPwd, type)).request(code, listener);
    }

    @Override
    public void getRecommedGoods(int code, int page, int limit) {
        // This maps to AppCallManage.getRecommendGoods, with page first and limit second.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getRecommendGoods(page, limit)).request(code, listener);
    }

    @Override
    public void getRecommendCate(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getRecommendCate()).request(code, listener);
    }

    @Override
    public void getUnreadCount(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getUnreadCount()).request(code, listener);
    }

    @Override
    public void getGoodsDetail(int code, int goodsId, int distributionId, String teamOrderId) {
        // goodsId and distributionId are ints and teamOrderId is a String. All three are forwarded
        // in this order.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGoodsDetail(goodsId, distributionId, teamOrderId)).request(code, listener);
    }

    @Override
    public void getUserInfo(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getUserInfo()).request(code, listener);
    }

    @Override
    public void getRecommendGuess(int code, int productId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getRecommendGuess(productId)).request(code, listener);
    }

    @Override
    public void getComments(int code, int goodsId, int page, int type) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getComments(goodsId, page, type)).request(code, listener);
    }

    @Override
    public void collectGood(int code, String goodId, int operation) {
        // collectGood is served by collectGoods. The goods id is a String here, although other
        // goods ids in this class are ints.
        unit = new BeanNetUnit<>().setCall(AppCallManage.collectGoods(goodId, operation)).request(code, listener);
    }

    @Override
    public void bindBankCard(int code, int type, CardBankBean bankBean, int isDefault) {
        // type decides which fields are sent. Values 1 and 3 each skip one group, and any other
        // value sends both groups. bankBean is read on every path, because each type enters at
        // least one branch, so it must not be null.
        Map params = new ArrayMap<>();
        // For type 3 the holder, bank, branch, card number and ID number are left out. Only the
        // id, isDefault and type are sent, for example {id, isDefault=0, type=3}.
        if (type != 3) {
            params.put("cardholder", bankBean.getCardholder());
            params.put("bankName", bankBean.getBankName());
            params.put("openingBank", bankBean.getOpeningBank());
            params.put("bankCard", bankBean.getBankCard());
            params.put("idCard", bankBean.getIdCard());
        }
        // For type 1 the id is left out, so a new card is described by its fields alone, for
        // example {cardholder, bankName, openingBank, bankCard, idCard, isDefault=1, type=1}.
        if (type != 1) {
            params.put("id", bankBean.getId());
        }
        // These two keys are present for every type.
        params.put("isDefault", isDefault);
        params.put("type", type);
        // For example, type 2 matches neither skip test, so bindBank gets eight keys: the five
        // card fields, id, isDefault and type. Type 1 gets seven keys and type 3 gets three.
        unit = new BeanNetUnit<>().setCall(AppCallManage.bindBank(params)).request(code, listener);
    }

    @Override
    public void delBank(int code, int id) {
        // delBank is served by AppCallManage.delCard.
        unit = new BeanNetUnit<>().setCall(AppCallManage.delCard(id)).request(code, listener);
    }

    @Override
    public void getGroupArea(int code, int areaId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGroupArea(areaId)).request(code, listener);
    }

    @Override
    public void getGroupList(int code, int page, int groupId) {
        // The two ints are given in the opposite order to this method's own parameters. Group id
        // goes first and page second, so reordering either signature must keep this mapping.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGroupList(groupId, page)).request(code, listener);
    }

    @Override
    public void bindInviteCode(int code, String inviteCode) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.bindInviteCode(inviteCode)).request(code, listener);
    }

    @Override
    public void realAuth2(int code, String realName, String idCard, String bankcard, String mobile) {
        // The four identity strings are forwarded unchanged in the order received.
        unit = new BeanNetUnit<>().setCall(AppCallManage.realAuth2(realName, idCard, bankcard, mobile)).request(code, listener);
    }

    @Override
    public void getActiveTab(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getActiveTab()).request(code, listener);
    }

    @Override
    public void getActiveList(int code, Map<String, String> map) {
        // This map is typed Map<String, String>, unlike the raw maps that other methods here
        // forward.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getActiveList(map)).request(code, listener);
    }

    @Override
    public void getGroupTeamList(int code, int groupId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGroupTeamList(groupId)).request(code, listener);
    }

    @Override
    public void addShopCart(int code, int goodsId, int skuId, int quantity) {
        // The quantity is passed as given, and zero or negative values are not filtered here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.addShopCart(goodsId, skuId, quantity)).request(code, listener);
    }

    @Override
    public void getHomeClassify(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getHomeClassify()).request(code, listener);
    }

    @Override
    public void getSearchDraw(int code, int type, String data) {
        // type is an int and data a String, both forwarded unchanged.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getSearchDraw(type, data)).request(code, listener);
    }

    @Override
    public void searchData(int code, Map params) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.searchData(params)).request(code, listener);
    }

    @Override
    public void getMsgCenter(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getMsgCenter()).request(code, listener);
    }

    @Override
    public void getNoticeDetail(int code, int noticeId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getNoticeDetail(noticeId)).request(code, listener);
    }

    @Override
    public void getMsgDetail(int code, int page, String type) {
        // page comes first, followed by the message type as a String.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getMsgDetail(page, type)).request(code, listener);
    }

    @Override
    public void updateFile(int code, String path) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.updateFile(path)).request(code, listener);
    }

    @Override
    public void updateFiles(int code, List<LocalMedia> paths) {
        // The LocalMedia list is passed whole, with no empty or null check here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.updateFiles(paths)).request(code, listener);
    }

    @Override
    public void updateUserInfo(int code, Map params) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.updateUserInfo(params)).request(code, listener);
    }

    @Override
    public void getInfoQuary(int code, Map params) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getInfoQuary(params)).request(code, listener);
    }

    @Override
    public void getDrawTips(int code) {
        // Asks getConfig with the fixed name "CASH", the same call that getConfig(code, "CASH")
        // below would make.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getConfig("CASH")).request(code, listener);
    }

    @Override
    public void getBankCard(int code) {
        // getBankCard is served by AppCallManage.getBankCards.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getBankCards()).request(code, listener);
    }

    @Override
    public void cashWithDrawal(int code, String bankId, String totalMoney, int cashType, String password) {
        // bankId and totalMoney are strings, cashType is an int and the password is a string. All
        // are forwarded unchanged, and the amount is not validated here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.cashWithDrawal(bankId, totalMoney, cashType, password)).request(code, listener);
    }

    @Override
    public void rechargePay(int code, String amount) {
        // The amount is passed as a string and is not checked here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.rechargePay(amount)).request(code, listener);
    }

    @Override
    public void getConfig(int code, String name) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getConfig(name)).request(code, listener);
    }

    @Override
    public void getStatics(int code, int lv) {
        // getStatics is served by AppCallManage.getStatistics, with lv passed through.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getStatistics(lv)).request(code, listener);
    }

    @Override
    public void getCustomerManage(int code, int page, String search) {
        // This maps to AppCallManage.getCustomManage. page and search are passed in the order given.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getCustomManage(page, search)).request(code, listener);
    }

    @Override
    public void getCustomerDetail(int code, Map params) {
        // getCustomerDetail is served by getCustomDetail, with the raw params map forwarded.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getCustomDetail(params)).request(code, listener);
    }

    @Override
    public void addressOperation(int code, int type, AddressBean addressBean) {
        // Type 4 never reads addressBean, so it may be null for a list request. Any other type
        // passes both type and addressBean on, for example type 2 becomes addressOperation(2,
        // addressBean).
        if (type == 4) {//类型 4 为获取地址列表
            unit = new BeanNetUnit<>().setCall(AppCallManage.getAddressList()).request(code, listener);
        } else {
            unit = new BeanNetUnit<>().setCall(AppCallManage.addressOperation(type, addressBean)).request(code, listener);
        }
    }

    @Override
    public void delAddress(int code, int addressId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.delAddress(addressId)).request(code, listener);
    }

    @Override
    public void changeLoginPwd(int code, String pwd, String newPwd) {
        // changeLoginPwd is served by changeLoginPsd, with the old password before the new one.
        unit = new BeanNetUnit<>().setCall(AppCallManage.changeLoginPsd(pwd, newPwd)).request(code, listener);
    }

    @Override
    public void changePayPwd(int code, String smsCode, String payPwd) {
        // This maps to changePayPsd. The SMS code comes before the new payment password.
        unit = new BeanNetUnit<>().setCall(AppCallManage.changePayPsd(smsCode, payPwd)).request(code, listener);
    }

    @Override
    public void getMyCoupon(int code, int status, int page) {
        // status comes before page.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getMyCoupon(status, page)).request(code, listener);
    }

    @Override
    public void getCouponCenter(int code, int cateId, int page) {
        // cateId comes before page.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getCouponCenter(cateId, page)).request(code, listener);
    }

    @Override
    public void getCouponTab(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getCouponTab()).request(code, listener);
    }

    @Override
    public void getPayWay(int code) {
        // getPayWay is served by AppCallManage.getPayWays.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getPayWays()).request(code, listener);
    }

    @Override
    public void getFreight(int code, String addressId, int logisticsId) {
        // addressId is a String here, while confirmOrder takes its address id as an int.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getFreight(addressId, logisticsId)).request(code, listener);
    }

    @Override
    public void confirmOrder(int code, String skuAndNum, int addressId, String teamOrderId, int teamId, String message, int bonusId) {
        // All order inputs are forwarded in the same order they arrive. addressId and bonusId are
        // ints, while teamOrderId is a String.
        unit = new BeanNetUnit<>().setCall(AppCallManage.confirmOrder(skuAndNum, addressId, teamOrderId, teamId, message, bonusId)).request(code, listener);
    }

    @Override
    public void payOrder(int code, String orderNo, String payType, String paymentPwd) {
        // The order number, pay type and payment password are all forwarded as strings.
        unit = new BeanNetUnit<>().setCall(AppCallManage.payOrder(orderNo, payType, paymentPwd)).request(code, listener);
    }

    @Override
    public void getOrderList(int code, String status, int page, int refundOrderType, String keyword) {
        // status and keyword are strings, and page and refundOrderType are ints. They are
        // forwarded in the order received.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getOrderList(status, page, refundOrderType, keyword)).request(code, listener);
    }

    @Override
    public void cancelOrDelOrder(int code, String orderId, boolean isDel) {
        // The boolean chooses between cancel and delete inside the single call. orderId is sent
        // as one string.
        unit = new BeanNetUnit<>().setCall(AppCallManage.cancelOrDelOrder(orderId, isDel)).request(code, listener);
    }

    @Override
    public void confirmReceipt(int code, String orderId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.confirmReceipt(orderId)).request(code, listener);
    }

    @Override
    public void getLogistics(int code, String orderNo) {
        // Logistics are looked up by order number, while confirmReceipt above takes an order id.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getLogistics(orderNo)).request(code, listener);
    }

    @Override
    public void getOrderDetail(int code, String orderId, boolean aftersale, int productId) {
        // aftersale and productId are forwarded unchanged to pick how orderId is looked up.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getOrderDetail(orderId, aftersale, productId)).request(code, listener);
    }

    @Override
    public void sendComments(int code, Object o) {
        // Any Object is accepted and passed on, and its shape is not checked here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.sendComments(o)).request(code, listener);
    }

    @Override
    public void applyForRefund(int code, String orderId, String reason, String itemsId, String imgs, int refundWay, String desc) {
        // itemsId and imgs are single strings, so several values must already be joined into one
        // by the caller. refundWay is an int.
        unit = new BeanNetUnit<>().setCall(AppCallManage.applyForRefund(orderId, reason, itemsId, imgs, refundWay, desc)).request(code, listener);
    }

    @Override
    public void getShoppingCart(int code, int page) {
        // getShoppingCartList receives the request code as its first argument along with page, and
        // the same code then tags the request.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getShoppingCartList(code, page)).request(code, listener);
    }

    @Override
    public void shopCartSettings(int code, String type, String cartIds, int quantity) {
        // The action type and the cart ids are passed as two strings, with the quantity.
        unit = new BeanNetUnit<>().setCall(AppCallManage.shopCartSettings(type, cartIds, quantity)).request(code, listener);
    }

    @Override
    public void getRules(int code, String keyword) {
        // getRules is served by AppCallManage.getRule.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getRule(keyword)).request(code, listener);
    }

    @Override
    public void getCollect(int code, int type, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getCollect(type, page)).request(code, listener);
    }

    @Override
    public void delCollect(int code, String productIds) {
        // productIds is one string, so several ids are sent as a single value.
        unit = new BeanNetUnit<>().setCall(AppCallManage.delCollect(productIds)).request(code, listener);
    }

    @Override
    public void getHelpService(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getHelpService()).request(code, listener);
    }

    @Override
    public void getHelpServiceDetail(int code, int classifyId) {
        // Uses the overload of getHelpService that takes classifyId, while getHelpService above
        // uses the one with no argument.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getHelpService(classifyId)).request(code, listener);
    }

    @Override
    public void getProductBounds(int code, int productId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getProductBounds(productId)).request(code, listener);
    }

    @Override
    public void getOrderBounds(int code, String orderNo) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getOrderBounds(orderNo)).request(code, listener);
    }

    @Override
    public void saveBounds(int code, int boundsId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.saveBounds(boundsId)).request(code, listener);
    }

    @Override
    public void getMsgBroad(int code, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getMsgBroad(page)).request(code, listener);
    }

    @Override
    public void senMsgBroad(int code, Map params) {
        // senMsgBroad is served by sendMsgBroad, with the raw params map forwarded.
        unit = new BeanNetUnit<>().setCall(AppCallManage.sendMsgBroad(params)).request(code, listener);
    }

    @Override
    public void getRefundHistory(int code, String orderId, String refundId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getRefundHistory(orderId, refundId)).request(code, listener);
    }

    @Override
    public void cancelRefundGoods(int code, String orderId, String productId) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.cancelRefundGoods(orderId, productId)).request(code, listener);
    }

    @Override
    public void setRefundExpress(int code, String orderId, String productId, String expressName, String expressNum, String desc) {
        // All five refund shipping fields are strings, forwarded in the order received.
        unit = new BeanNetUnit<>().setCall(AppCallManage.setRefundExpress(orderId, productId, expressName, expressNum, desc)).request(code, listener);
    }

    @Override
    public void getMainSetting(int code, String type) {
        // getMainSetting is served by AppCallManage.mainSetting.
        unit = new BeanNetUnit<>().setCall(AppCallManage.mainSetting(type)).request(code, listener);
    }

    @Override
    public void getGroupIndex(int code, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGroupIndex(page)).request(code, listener);
    }

    @Override
    public void getGroupJoinList(int code, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getGroupJoinList(page)).request(code, listener);
    }

    @Override
    public void getWheelState(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getWheelState()).request(code, listener);
    }

    @Override
    public void getPointGoodsIndex(int code) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getPointGoodsIndex()).request(code, listener);
    }

    @Override
    public void getHomeIndexCate(int code) {
        // getHomeIndexCate is served by AppCallManage.getIndexCate.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getIndexCate()).request(code, listener);
    }

    @Override
    public void getHomeGoodsIndex(int code, int page) {
        // This maps to AppCallManage.getIndexGoods, and page is passed through as given.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getIndexGoods(page)).request(code, listener);
    }

    @Override
    public void getAdminConfig(int code, String type) {
        // Goes to getAdminConfig, a separate call from getConfig, with type passed through.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getAdminConfig(type)).request(code, listener);
    }

    @Override
    public void transforToBalance(int code, String amount, String pwd) {
        // The amount and password are strings forwarded unchanged, and the amount is not parsed
        // here.
        unit = new BeanNetUnit<>().setCall(AppCallManage.transforToBalance(amount, pwd)).request(code, listener);
    }

    @Override
    public void getPointGoods(int code, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getPointGoods(page)).request(code, listener);
    }

    @Override
    public void getPointExchangeList(int code, int page) {
        unit = new BeanNetUnit<>().setCall(AppCallManage.getPointExchangeList(page)).request(code, listener);
    }

    @Override
    public void cancelAccount(int code) {
        // No argument is sent besides the request code.
        unit = new BeanNetUnit<>().setCall(AppCallManage.cancelAccount()).request(code, listener);
    }

    @Override
    public void zan(int code, int postId, int type) {
        // zan is served by AppCallManage.setFavour, with postId before type.
        unit = new BeanNetUnit<>().setCall(AppCallManage.setFavour(postId, type)).request(code, listener);
    }

    @Override
    public void getMemberCode(int code) {
        // getMemberCode takes no argument besides the request code.
        unit = new BeanNetUnit<>().setCall(AppCallManage.getMemberCode()).request(code, listener);
    }
}
