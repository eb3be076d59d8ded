/*
 * Holds the data for one goods detail record as plain mutable state. Every field is private and is
 * read and written only through its own getter and setter, with no checks, conversions or links
 * between fields. Nothing is set at construction, so reference fields start null and numeric
 * fields start at zero until a setter runs. Nested types carry the sub-records for SKUs, comments,
 * group teams, presale terms and promotions. RecommendGoodBean reuses this class for each
 * recommended item, so an item may fill only some of these fields.
 */
package com.jalnotor.wan.goods.bean;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.home.bean.BannerBean;
import com.obridor.baselib.bean.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * @describe：商品详情
 */
public class GoodsBean extends BaseModel {

    /**
     * Counters and flags are plain ints, so an unset value reads as 0 and cannot be told apart
     * from one set to 0; for example, getCollection() on a fresh instance returns 0.
     */
    private int buy_number;
    private int shopping_cart;
    private int collection;
    /**
     * This amount, original_price, marketPrice and act_price are kept as text, while salePrice,
     * point_price and cash_price are doubles. Code that compares or adds prices must parse the
     * String ones first and handle null or non-numeric text itself.
     */
    private String order_proportion;

    private String original_price;
    private String price_type;
    /**
     * Stored as an int rather than a boolean, so callers test its value themselves; a fresh
     * instance reports 0.
     */
    private int hasSKU;
    /**
     * Stock is a double, so a quantity of 5 reads back as 5.0; callers that need a whole number
     * must convert it.
     */
    private double stock;
    private String productId;
    /**
     * Banners and content share the BannerBean element type but are separate lists; setting one
     * never changes the other.
     */
    private List<BannerBean> banners;
    private List<BannerBean> content;//图文详情
    /**
     * The sku list, skuId and sku_attribute are stored independently, so nothing here checks that
     * skuId matches an entry in sku or that the map agrees with it.
     */
    private List<GoodSkuBean> sku;
    private int id;
    private double salePrice;
    private String productImg;
    private String productName;
    private String tagname;
    private String color;
    /**
     * Null until setTeamOrderInfo is called; readers must check before dereferencing.
     */
    private TeamOrderInfoBean teamOrderInfo;
    private String marketPrice;
    private String videoPath;

    private int saleCounts;
    private int showSaleCounts;
    private int point_deduct_enable;

    private int skuId;
    /**
     * The purchase limit fields (limit_num, limit_mode, limit_rank, start_num and the later limit)
     * are stored as given; no method in this class compares them with buy_number or stock.
     */
    private int limit_num;
    private int limit_mode;
    private String limit_rank;
    private int start_num;
    private int productType;
    private String praise;
    private String point;


    /**
     * Nested records such as open_membership, promotion_detail and guarantee_detail are null until
     * their setters run, so readers must check before use.
     */
    private OpenMemberShipBean open_membership;
    private int sales_volume;
    /**
     * Typed as Object, so any value can be stored here without conversion, and readers must check
     * its runtime type before casting. The same holds for group_buy and img_url.
     */
    private Object min_bonus_amount;
    private String point_deduct;
    private String promotion;
    private GoodsItemBean promotion_detail;
    private GoodsItemBean guarantee_detail;
    private String guarantee;
    private int baby_evaluation;
    /**
     * total_comment, the per-kind totals below and total are separate ints. Setting newest,
     * figure, video or append does not update them, so a count can differ from the size of the
     * matching list.
     */
    private int total_comment;

    private int figure_total;
    private int video_total;
    private int append_total;


    private int total;

    /**
     * List and map fields hold the exact reference passed to the setter, and the getter returns
     * that same reference. Changes made through one caller are therefore seen by every other
     * holder of this bean.
     */
    private List<GoodsCommentBean> newest;
    private List<GoodsCommentBean> figure;
    private List<GoodsCommentBean> video;
    private List<GoodsCommentBean> append;
    private List<AttributeBean> attribute;
    private Map<String, String> sku_attribute;
    private PresaleInfoBean presale_info;
    /**
     * The selected team is held apart from the team list. Setting either leaves the other
     * untouched, so the selected team need not be one of the list's entries.
     */
    private GroupTeamBean select_team;
    private List<GroupTeamBean> team;
    private String join_explain;

    private Object group_buy;
    /**
     * Start and end times are unparsed strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String start_time;
    private String end_time;
    private int group_number;
    private String act_price;
    private int mode;
    private double act_stock;
    private int limit;
    private int discount;
    private Object img_url;
    private int sortBy;

    /**
     * Wildcard element type, so elements can only be read back as Object.
     */
    private List<?> goods_tpl;

    private double point_price;  // 兑换所需要的积分
    private double cash_price;     //兑换所需要的金额


    private List<ValuesBean> tpl_list;// 金额区间列表

    public List<ValuesBean> getTpl_list() {
        return tpl_list;
    }

    public void setTpl_list(List<ValuesBean> tpl_list) {
        this.tpl_list = tpl_list;
    }

    public String getJoin_explain() {
        return join_explain;
    }

    public void setJoin_explain(String join_explain) {
        this.join_explain = join_explain;
    }

    public int getShowSaleCounts() {
        return showSaleCounts;
    }

    public void setShowSaleCounts(int showSaleCounts) {
        this.showSaleCounts = showSaleCounts;
    }

    public GroupTeamBean getSelect_team() {
        return select_team;
    }

    public void setSelect_team(GroupTeamBean select_team) {
        this.select_team = select_team;
    }

    public PresaleInfoBean getPresale_info() {
        return presale_info;
    }

    public void setPresale_info(PresaleInfoBean presale_info) {
        this.presale_info = presale_info;
    }

    public Map<String, String> getSku_attribute() {
        return sku_attribute;
    }

    public void setSku_attribute(Map<String, String> sku_attribute) {
        this.sku_attribute = sku_attribute;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public Object getGroup_buy() {
        return group_buy;
    }

    public void setGroup_buy(Object group_buy) {
        this.group_buy = group_buy;
    }

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double getAct_stock() {
        return act_stock;
    }

    public void setAct_stock(double act_stock) {
        this.act_stock = act_stock;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Object getImg_url() {
        return img_url;
    }

    public void setImg_url(Object img_url) {
        this.img_url = img_url;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public List<GroupTeamBean> getTeam() {
        return team;
    }

    public void setTeam(List<GroupTeamBean> team) {
        this.team = team;
    }

    public List<?> getGoods_tpl() {
        return goods_tpl;
    }

    public void setGoods_tpl(List<?> goods_tpl) {
        this.goods_tpl = goods_tpl;
    }

    /**
     * Returns 0.0 when never set, which readers cannot tell apart from an item that needs no
     * points.
     */
    public double getPoint_price() {
        return point_price;
    }

    public void setPoint_price(double point_price) {
        this.point_price = point_price;
    }

    public double getCash_price() {
        return cash_price;
    }

    public void setCash_price(double cash_price) {
        this.cash_price = cash_price;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public List<GoodsCommentBean> getNewest() {
        return newest;
    }

    public void setNewest(List<GoodsCommentBean> newest) {
        this.newest = newest;
    }

    /**
     * The getter declares List<?> while the setter takes List<GoodsCommentBean>. Elements read
     * through getFigure therefore come back as Object and need a cast, unlike those from
     * getNewest, getVideo and getAppend.
     */
    public List<?> getFigure() {
        return figure;
    }

    public void setFigure(List<GoodsCommentBean> figure) {
        this.figure = figure;
    }

    public List<GoodsCommentBean> getVideo() {
        return video;
    }

    public void setVideo(List<GoodsCommentBean> video) {
        this.video = video;
    }

    public List<GoodsCommentBean> getAppend() {
        return append;
    }

    public void setAppend(List<GoodsCommentBean> append) {
        this.append = append;
    }

    public List<AttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<AttributeBean> attribute) {
        this.attribute = attribute;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Reads tagsId, which is declared further down next to getTeamOrderInfo; Java lets methods use
     * a field declared later in the class.
     */
    public int getTagsId() {
        return tagsId;
    }

    public void setTagsId(int tagsId) {
        this.tagsId = tagsId;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(int saleCounts) {
        this.saleCounts = saleCounts;
    }

    public int getPoint_deduct_enable() {
        return point_deduct_enable;
    }

    public void setPoint_deduct_enable(int point_deduct_enable) {
        this.point_deduct_enable = point_deduct_enable;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public int getLimit_mode() {
        return limit_mode;
    }

    public void setLimit_mode(int limit_mode) {
        this.limit_mode = limit_mode;
    }

    public String getLimit_rank() {
        return limit_rank;
    }

    public void setLimit_rank(String limit_rank) {
        this.limit_rank = limit_rank;
    }

    public int getStart_num() {
        return start_num;
    }

    public void setStart_num(int start_num) {
        this.start_num = start_num;
    }

    public OpenMemberShipBean getOpen_membership() {
        return open_membership;
    }

    public void setOpen_membership(OpenMemberShipBean open_membership) {
        this.open_membership = open_membership;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public Object getMin_bonus_amount() {
        return min_bonus_amount;
    }

    public void setMin_bonus_amount(Object min_bonus_amount) {
        this.min_bonus_amount = min_bonus_amount;
    }

    public String getPoint_deduct() {
        return point_deduct;
    }

    public void setPoint_deduct(String point_deduct) {
        this.point_deduct = point_deduct;
    }

    public String getOrder_proportion() {
        return order_proportion;
    }

    public void setOrder_proportion(String order_proportion) {
        this.order_proportion = order_proportion;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public GoodsItemBean getPromotion_detail() {
        return promotion_detail;
    }

    public void setPromotion_detail(GoodsItemBean promotion_detail) {
        this.promotion_detail = promotion_detail;
    }

    public GoodsItemBean getGuarantee_detail() {
        return guarantee_detail;
    }

    public void setGuarantee_detail(GoodsItemBean guarantee_detail) {
        this.guarantee_detail = guarantee_detail;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public int getBaby_evaluation() {
        return baby_evaluation;
    }

    public void setBaby_evaluation(int baby_evaluation) {
        this.baby_evaluation = baby_evaluation;
    }

    public int getFigure_total() {
        return figure_total;
    }

    public void setFigure_total(int figure_total) {
        this.figure_total = figure_total;
    }

    public int getVideo_total() {
        return video_total;
    }

    public void setVideo_total(int video_total) {
        this.video_total = video_total;
    }

    public int getAppend_total() {
        return append_total;
    }

    public void setAppend_total(int append_total) {
        this.append_total = append_total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getShopping_cart() {
        return shopping_cart;
    }

    public void setShopping_cart(int shopping_cart) {
        this.shopping_cart = shopping_cart;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public int getHasSKU() {
        return hasSKU;
    }

    public void setHasSKU(int hasSKU) {
        this.hasSKU = hasSKU;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Accepts any double, including negative values or NaN, without checks.
     */
    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<BannerBean> getContent() {
        return content;
    }

    public void setContent(List<BannerBean> content) {
        this.content = content;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<GoodSkuBean> getSku() {
        return sku;
    }

    public void setSku(List<GoodSkuBean> sku) {
        this.sku = sku;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * salePrice is held as a double, so arithmetic on it needs no parsing, but binary rounding
     * applies: 0.1 + 0.2 gives 0.30000000000000004, so display code should format the result.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Declared after most accessors; its position has no effect, and like the other ints it reads
     * 0 until set.
     */
    private int tagsId; // 标签id

    public TeamOrderInfoBean getTeamOrderInfo() {
        return teamOrderInfo;
    }

    public void setTeamOrderInfo(TeamOrderInfoBean teamOrderInfo) {
        this.teamOrderInfo = teamOrderInfo;
    }
}
