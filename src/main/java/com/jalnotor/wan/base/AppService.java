/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface. Each method maps to one
 * relative path and returns an unexecuted Call<BaseResponseStringModel>, so nothing is sent until
 * the caller runs execute() or enqueue(). Each Call can run only once, and clone() gives a fresh
 * one. Relative paths resolve against the base URL the Retrofit instance is built with. Request
 * data takes one of four shapes: a prebuilt RequestBody through @Body, form fields through @Field
 * or @FieldMap, query strings through @Query or @QueryMap on GET, or multipart parts for uploads.
 */
package com.jalnotor.wan.base;

import com.obridor.baselib.net.bean.BaseResponseStringModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppService {

    /**
     * 获取基础版本号
     *
     * @param type
     * @return
     */
    @GET("base/version")
    Call<BaseResponseStringModel> getBaseVersion(@Query("name") String type);

    /**
     * 获取活动列表
     *
     * @return
     */
    @POST("shop/members/activeList")
    Call<BaseResponseStringModel> getActiveTab();

    /**
     * 获取活动信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/members/activeInfo")
    Call<BaseResponseStringModel> getActiveList(@FieldMap Map<String, String> params);

    /**
     * 活动中心首页轮播
     *
     * @return
     */
    @POST("shop/homepage/getAvtivityImg")
    Call<BaseResponseStringModel> getActImgs();

    /**
     * 非首页banner
     *
     * @param body
     * @return
     */
    @POST("shop/HomePage/getAdList")
    Call<BaseResponseStringModel> getBanner(@Body RequestBody body);

    /**
     * 首页banner
     *
     * @return
     */
    @POST("shop/HomePage/getAdList")
    Call<BaseResponseStringModel> getHomeBanner();

    /**
     * 砍价列表
     *
     * @return
     */
    @POST("shop/ShopMembersBargain/index")
    Call<BaseResponseStringModel> getBargainList(@Body RequestBody requestBody);

    /**
     * 帮好友砍价
     *
     * @param body
     * @return
     */
    @POST("shop/ShopMembersBargain/helpBargain")
    Call<BaseResponseStringModel> helpBargain(@Body RequestBody body);

    /**
     * 砍价
     *
     * @param body
     * @return
     */
    @POST("shop/ShopMembersBargain/save")
    Call<BaseResponseStringModel> toBargain(@Body RequestBody body);

    /**
     * 搜索数据
     *
     * @return
     */
    @POST("shop/HomePage/searchData")
    Call<BaseResponseStringModel> searchData(@Body RequestBody body);

    /**
     * 搜索查询
     *
     * @param body
     * @return
     */
    @POST("shop/HomePage/searchQuery")
    Call<BaseResponseStringModel> getSearchDraw(@Body RequestBody body);

    /**
     * 限时折扣列表
     *
     * @param body
     * @return
     */
    @POST("shop/TimeLimitedDiscount")
    Call<BaseResponseStringModel> getDiscountIndex(@Body RequestBody body);

    /**
     * 更新文件
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("shop/Upload/uploadFile")
    Call<BaseResponseStringModel> updateFile(@Part MultipartBody.Part part);

    /**
     * 交易查询获取信息
     *
     * @param body
     * @return
     */
    @POST("shop/MembersAccount/transactionInformationQuery")
    Call<BaseResponseStringModel> getInfoQuery(@Body RequestBody body);

    /**
     * 上传图片列表
     *
     * @param parts
     * @return
     */
    @Multipart
    @POST("shop/Upload/save")
    Call<BaseResponseStringModel> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * This method takes no arguments, like getUserInfo or openBox. Retrofit still issues a POST,
     * with an empty body, so the server receives only the path and any headers the client adds.
     */
    @POST("shop/MembersCash/setting")
    Call<BaseResponseStringModel> getDrawTips();

    /**
     * 系统参数设置
     *
     * @param body
     * @return
     */
    @POST("shop/Config/getAdminConfig")
    Call<BaseResponseStringModel> getAdminConfig(@Body RequestBody body);

    @GET("shop/ranking/index")
    Call<BaseResponseStringModel> getHonorList(@QueryMap Map<String, String> paras);


    /**
     * 首页热门推荐
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("shop/homepage/getHotGoods")
    Call<BaseResponseStringModel> getRecommendHome(@FieldMap Map<String, String> params);

    /**
     * 获取帮助与客服首页
     *
     * @return
     */
    @POST("shop/helpAndCustomerService")
    Call<BaseResponseStringModel> getHelpService();

    /**
     * 获取帮助与客服详情
     *
     * @param body
     * @return
     */
    @POST("shop/helpAndCustomerService/moreAndDetails")
    Call<BaseResponseStringModel> getHelpServiceDetail(@Body RequestBody body);

    /**
     * 获取限时折扣列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/limitdiscount/getAll")
    Call<BaseResponseStringModel> getSeckill(@FieldMap Map<String, String> params);

    /**
     * 获取资讯详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/ImageAndText/readData")
    Call<BaseResponseStringModel> getRules(@Field("name") String id);

    /**
     * 提现轮盘
     *
     * @return
     */
    @POST("shop/WheelOfFortune/wheelStatus")
    Call<BaseResponseStringModel> getWheelStatus();

    /**
     * 状态获取
     *
     * @return
     */
    @POST("shop/homepage/openWindow")
    Call<BaseResponseStringModel> isOpenWindow();

    /**
     * 获取榜单列表
     *
     * @param body
     * @return
     */
    @POST("shop/goodsproducts/teamGoods")
    Call<BaseResponseStringModel> getGroupIndex(@Body RequestBody body);

    /**
     * 获取榜单参团列表
     *
     * @param body
     * @return
     */
    @POST("shop/goodsproducts/teamList")
    Call<BaseResponseStringModel> getJoinTeamList(@Body RequestBody body);

    /**
     * 获取团长信息
     *
     * @param body
     * @return
     */
    @POST("shop/GoodsProducts/teamInfo")
    Call<BaseResponseStringModel> getTeamInfo(@Body RequestBody body);

    /**
     * 获取榜单预设
     *
     * @return
     */
    @GET("shop/GroupBuy")
    Call<BaseResponseStringModel> getGroupArea(@Query("type") int type);

    /**
     * 获取团购列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/GroupBuy/getInfo")
    Call<BaseResponseStringModel> getGroupList(@FieldMap Map<String, String> params);

    /**
     * 获取团购信息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/GoodsProducts/getGoodsTeam")
    Call<BaseResponseStringModel> getGoodsTeam(@Field("productId") String id);

    /**
     * 获取拼团信息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/GoodsProducts/teamList")
    Call<BaseResponseStringModel> getGroupTeamList(@Field("productId") String id);

    /**
     * 手机号登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/index/mobilePhoneLanding")
    Call<BaseResponseStringModel> login(@FieldMap Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/index/register")
    Call<BaseResponseStringModel> register(@FieldMap Map<String, String> params);

    /**
     * 找回密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/index/findPassword")
    Call<BaseResponseStringModel> findPwd(@FieldMap Map<String, String> params);

    /**
     * 修改登录密码
     *
     * @param body
     * @return
     */
    @POST("shop/index/editPassword")
    Call<BaseResponseStringModel> changeLoginPwd(@Body RequestBody body);

    /**
     * 设置支付密码
     *
     * @param body
     * @return
     */
    @POST("shop/MembersSafe/setPayPassword")
    Call<BaseResponseStringModel> changePayPwd(@Body RequestBody body);

    /**
     * 获取短信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/MembersSms/sendingSms")
    Call<BaseResponseStringModel> getSmsCode(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @return
     */
    @POST("shop/My/getUserInfo")
    Call<BaseResponseStringModel> getUserInfo();

    /**
     * 保存用户资料
     *
     * @param body
     * @return
     */
    @POST("shop/Members/saveMemberData")
    Call<BaseResponseStringModel> updateUserInfo(@Body RequestBody body);

    /**
     * 获取个人基本统计
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/Members/personalData")
    Call<BaseResponseStringModel> getStatistics(@Field("type") int type);

    /**
     * 活动中心签到中心
     *
     * @return
     */
    @POST("shop/SignInPoint/index")
    Call<BaseResponseStringModel> getSignInfo();

    /**
     * 任务中心列表
     *
     * @return
     */
    @POST("shop/task/index")
    Call<BaseResponseStringModel> getTaskIndex();

    /**
     * 任务领取
     *
     * @param body
     * @return
     */
    @POST("shop/task/receive")
    Call<BaseResponseStringModel> receiveTask(@Body RequestBody body);

    /**
     * 签到
     *
     * @return
     */
    @POST("shop/SignInPoint/sign")
    Call<BaseResponseStringModel> sign();

    /**
     * 签到去获取礼物列表
     *
     * @return
     */
    @POST("shop/SignInPoint/sign")
    Call<BaseResponseStringModel> toSign();

    /**
     * 获取首页分类商品
     *
     * @return
     */
    @POST("shop/HomePage/getGoodsTypeList")
    Call<BaseResponseStringModel> getIndexCate(@Body RequestBody body);

    /**
     * 获取首页推荐商品
     *
     * @return
     */
    @POST("shop/HomePage/getRecommeGoods")
    Call<BaseResponseStringModel> getIndexGoods(@Body RequestBody body);


    /**
     * 获取获取配置信息
     *
     * @param body
     * @return
     */
    @POST("shop/BaseSetting/readData")
    Call<BaseResponseStringModel> getConfig(@Body RequestBody body);


    /**
     * 获取订单列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/memberOrderType")
    Call<BaseResponseStringModel> getOrderList(@Body RequestBody body);


    /**
     * 获取订单详情列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/orderDetails")
    Call<BaseResponseStringModel> getOrderDetail(@Body RequestBody body);


    /**
     * 获取商品详情
     *
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("shop/GoodsProducts/goodsSpu")
    Call<BaseResponseStringModel> getGoodsDetail(@FieldMap Map<String, String> params);

    /**
     * 添加购物车
     *
     * @return
     */

    @POST("shop/MembersCart/addToCart")
    Call<BaseResponseStringModel> addShopCart(@Body RequestBody body);

    /**
     * 计算运费
     *
     * @param body
     * @return
     */
    @POST("shop/ConfirmationOfOrder/freight")
    Call<BaseResponseStringModel> getFreight(@Body RequestBody body);


    /**
     * 获取订单红包
     *
     * @param body
     * @return
     */
    @POST("shop/ConfirmationOfOrder/getBonus")
    Call<BaseResponseStringModel> getOrderBounds(@Body RequestBody body);


    /**
     * 保存使用红包
     *
     * @param body
     * @return
     */
    @POST("shop/MembersBonus/save")
    Call<BaseResponseStringModel> saveBounds(@Body RequestBody body);

    /**
     * 获取商品红包
     *
     * @param body
     * @return
     */
    @POST("shop/GoodsProducts/getProductBonus")
    Call<BaseResponseStringModel> getProductBounds(@Body RequestBody body);


    /**
     * 获取地址列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersAddress/memberAddressList")
    Call<BaseResponseStringModel> getAddressList(@Body RequestBody body);


    /**
     * 确定下单
     *
     * @param body
     * @return
     */
    @POST("shop/orders/generateOrder")
    Call<BaseResponseStringModel> confirmOrder(@Body RequestBody body);


    /**
     * 获取商品红包列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersBonus/bonusCenter")
    Call<BaseResponseStringModel> getCoupon(@Body RequestBody body);

    /**
     * 获取我的红包
     *
     * @param body
     * @return
     */
    @POST("shop/MembersBonus/index")
    Call<BaseResponseStringModel> getMyCoupon(@Body RequestBody body);

    /**
     * 红包分享
     *
     * @param body
     * @return
     */
    @POST("shop/membersbonus/send")
    Call<BaseResponseStringModel> sendCoupon(@Body RequestBody body);

    /**
     * 发起对话
     *
     * @param body
     * @return
     */
    @POST("shop/Complain")
    Call<BaseResponseStringModel> sendMsgBroad(@Body RequestBody body);

    /**
     * 获取购物车列表
     *
     * @param body
     * @return
     */
    @POST("shop/ShoppingCart")
    Call<BaseResponseStringModel> getShoppingCartList(@Body RequestBody body);


    /**
     * 购物车结算
     *
     * @param body
     * @return
     */
    @POST("shop/ShoppingCart/shoppingCartSettings")
    Call<BaseResponseStringModel> shoppingCartSettings(@Body RequestBody body);

    /**
     * 获取点赞或取消
     *
     * @param body
     * @return
     */
    @POST("shop/posting/setFavour")
    Call<BaseResponseStringModel> setFavour(@Body RequestBody body);

    /**
     * 获取推荐分类
     *
     * @return
     */
    @POST("shop/HomePage/getRecommeCategory")
    Call<BaseResponseStringModel> getRecommendCate();

    /**
     * 对话记录
     *
     * @param body
     * @return
     */
    @POST("shop/Complain/messageRecord")
    Call<BaseResponseStringModel> getMsgBroad(@Body RequestBody body);

    /**
     * 获取未读消息数
     *
     * @return
     */
    @POST("shop/HomePage/getUnreadTotal")
    Call<BaseResponseStringModel> getMsgCount();

    /**
     * 消息中心首页
     *
     * @return
     */
    @POST("shop/InformationReminder")
    Call<BaseResponseStringModel> getMsgCenter();

    /**
     * 消息详情
     *
     * @return
     */
    @POST("shop/InformationReminder/content")
    Call<BaseResponseStringModel> getMsgDetail(@Body RequestBody body);


    /**
     * 消息详情1
     *
     * @return
     */
    @POST("shop/InformationReminder/content")
    Call<BaseResponseStringModel> getNoticeDetail(@Body RequestBody body);


    /**
     * 获取积分商品首页
     *
     * @return
     */
    @POST("shop/HomePage/getPointGoods")
    Call<BaseResponseStringModel> getPointGoodsIndex();

    /**
     * 获取积分商品列表
     *
     * @return
     */
    @POST("shop/PointGoods/index")
    Call<BaseResponseStringModel> getPointGoods(@Body RequestBody body);

    /**
     * 我的地址操作
     *
     * @param body
     * @return
     */
    @POST("shop/MembersAddress/addOrSave")
    Call<BaseResponseStringModel> addressOperation(@Body RequestBody body);

    /**
     * 删除地址
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/MembersAddress/delAddress")
    Call<BaseResponseStringModel> delAddress(@Field("id") int id);


    /**
     * 获取积分商品兑换列表
     *
     * @param body
     * @return
     */
    @POST("shop/PointGoods/exchageList")
    Call<BaseResponseStringModel> getPointExchangeList(@Body RequestBody body);

    /**
     * 获取优惠券中心列表
     *
     * @return
     */
    @POST("shop/MembersBonus/bonusCategoryList")
    Call<BaseResponseStringModel> getCouponCenter();

    /**
     * 获取推荐
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/GoodsProducts/pickOfTheWeek")
    Call<BaseResponseStringModel> getRecommendGuess(@FieldMap Map<String, String> params);

    /**
     * 发布帖子
     *
     * @param body
     * @return
     */
    @POST("shop/posting/save")
    Call<BaseResponseStringModel> publishPost(@Body RequestBody body);

    /**
     * 获取论坛列表
     *
     * @param params
     * @return
     */
    @GET("shop/posting")
    Call<BaseResponseStringModel> getPosting(@QueryMap Map<String, String> params);

    /**
     * 提交提现申请
     *
     * @param body
     * @return
     */
    @POST("shop/Memberscash/cashWithdrawal")
    Call<BaseResponseStringModel> cashWithDrawal(@Body RequestBody body);


    /**
     * 获取商品分类
     *
     * @return
     */
    @POST("shop/Classification")
    Call<BaseResponseStringModel> getClassification();

    /**
     * 获取充值方式
     *
     * @param param
     * @return
     */
    @GET("shop/payswtich")
    Call<BaseResponseStringModel> getPayWays(@Query("os") String param);


    /**
     * 充值支付
     *
     * @param body
     * @return
     */
    @POST("shop/RechargePay")
    Call<BaseResponseStringModel> rechargePay(@Body RequestBody body);

    /**
     * 订单统一调用
     *
     * @param body
     * @return
     */
    @POST("shop/Orders/orderPayment")
    Call<BaseResponseStringModel> payOrder(@Body RequestBody body);


    /**
     * 评论列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("shop/GoodsProducts/getGoodsComment")
    Call<BaseResponseStringModel> getComments(@FieldMap Map<String, String> map);

    /**
     * 发布评论
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/appraise")
    Call<BaseResponseStringModel> sendComments(@Body RequestBody body);


    /**
     * 转B币
     *
     * @param body
     * @return
     */
    @POST("shop/Members/transfer")
    Call<BaseResponseStringModel> transforToBalance(@Body RequestBody body);


    /**
     * 爱业币转账
     *
     * @param body
     * @return
     */
    @POST("shop/Memberscash/transfer")
    Call<BaseResponseStringModel> aiyeTransfor(@Body RequestBody body);

    /**
     * 取消订单和删除
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/cancleOrder")
    Call<BaseResponseStringModel> cancelOrdelOrder(@Body RequestBody body);

    /**
     * 全局图片上传
     *
     * @param parts
     * @return
     */
    @Multipart
    @POST("base/Upload/save")
    Call<BaseResponseStringModel> uploadImg(@Part List<MultipartBody.Part> parts);


    /**
     * 获取售后列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/memberOrderType")
    Call<BaseResponseStringModel> getAfterSaleList(@Body RequestBody body);


    /**
     * 退款进度
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/refund_process")
    Call<BaseResponseStringModel> getRefundHistory(@Body RequestBody body);

    /**
     * 获取退款设置
     *
     * @param body
     * @return
     */
    @POST("admin/basesetting/getBasesetting")
    Call<BaseResponseStringModel> getRefundSetting(@Body RequestBody body);

    /**
     * 取消售后
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/refund_cancel")
    Call<BaseResponseStringModel> cancelRefundGoods(@Body RequestBody body);


    /**
     * 获取可提现银行卡
     *
     * @return
     */
    @POST("shop/MembersBanks/memberBanksList")
    Call<BaseResponseStringModel> getBanks();


    /**
     * 添加或保存银行卡
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/MembersBanks/addOrSave")
    Call<BaseResponseStringModel> bindBank(@FieldMap Map<String, String> params);


    /**
     * 删除银行卡
     *
     * @return
     */
    @POST("shop/MembersBanks/delBank")
    Call<BaseResponseStringModel> delBank(@Body RequestBody body);


    /**
     * 获取客户详细统计
     *
     * @param body
     * @return
     */
    @POST("shop/MembersChild/getInfo")
    Call<BaseResponseStringModel> getCustomerDetail(@Body RequestBody body);

    /**
     * 客户管理列表
     *
     * @param body
     * @return
     */
    @POST("shop/MembersChild/memberSubordinate")
    Call<BaseResponseStringModel> getCustomerManager(@Body RequestBody body);


    /**
     * 绑定邀请码
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("shop/members/bind")
    Call<BaseResponseStringModel> bindInviteCode(@FieldMap Map<String, String> body);

    /**
     * 实名认证
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("shop/members/certification")
    Call<BaseResponseStringModel> realAuth(@FieldMap Map<String, String> params);


    /**
     * 申请代理
     *
     * @param body
     * @return
     */
    @POST("shop/members/applyAgent")
    Call<BaseResponseStringModel> applyAgent(@Body RequestBody body);

    /**
     * 申请代理审核
     *
     * @param body
     * @return
     */
    @POST("shop/members/UpdateApplyInfo")
    Call<BaseResponseStringModel> applyAgentCert(@Body RequestBody body);


    /**
     * 获取代理申请信息
     *
     * @return
     */
    @POST("shop/members/applyInfo")
    Call<BaseResponseStringModel> getAgentInfo();

    /**
     * 获取用户代理信息
     *
     * @return
     */
    @POST("shop/members/getApplyInfo")
    Call<BaseResponseStringModel> getUserAgentInfo();

    /**
     * 注销账户
     *
     * @return
     */
    @POST("shop/members/disable")
    Call<BaseResponseStringModel> cancelAccount();

    /**
     * 获取收藏列表
     *
     * @param rBody
     * @return
     */
    @POST("shop/Membersfarvirate/goodsFarvirate")
    Call<BaseResponseStringModel> getCollects(@Body RequestBody rBody);

    /**
     * 收藏商品
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("shop/Membersfarvirate/collectionCancel")
    Call<BaseResponseStringModel> collectionGoods(@FieldMap Map<String, String> body);


    /**
     * 退款申请
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/applyForRefund")
    Call<BaseResponseStringModel> applyForRefund(@Body RequestBody body);


    /**
     * 退款申请物流
     *
     * @param body
     * @return
     */
    @POST("shop/MembersOrders/refund_express")
    Call<BaseResponseStringModel> setRefundExpress(@Body RequestBody body);

    /**
     * 删除商品收藏
     *
     * @param body
     * @return
     */
    @POST("shop/Membersfarvirate/delGoods")
    Call<BaseResponseStringModel> delCollect(@Body RequestBody body);

    /**
     * 删除帖子
     *
     * @param body
     * @return
     */
    @POST("shop/posting/del")
    Call<BaseResponseStringModel> delPost(@Body RequestBody body);

    /**
     * 砍价页轮播
     *
     * @return
     */
    @POST("shop/homepage/getPackGoods")
    Call<BaseResponseStringModel> getBagList();

    /**
     * 拆红包
     *
     * @return
     */
    @POST("shop/homepage/openBox")
    Call<BaseResponseStringModel> openBox();

    /**
     * 确认收货
     *
     * @return
     */
    @POST("shop/OrdersStatusExpress/confirmReceipt")
    Call<BaseResponseStringModel> confirmReceipt(@Body RequestBody body);


    /**
     * 查询物流
     *
     * @return
     */
    @POST("shop/MembersOrders/orderExpress")
    Call<BaseResponseStringModel> getLogistics(@Body RequestBody body);


    /**
     * 获取客户管理数据
     *
     * @return
     */
    @POST("shop/Members")
    Call<BaseResponseStringModel> getMembersCode();

}
