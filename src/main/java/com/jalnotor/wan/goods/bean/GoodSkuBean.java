/*
 * Holds one SKU record: JSON-mapped product, stock and pricing fields, plus fields for selection,
 * payment choice and an evaluation made of a rating, text and picked media. Most members are bare
 * field-and-accessor pairs with no validation. The X-suffixed fields use fastjson's @JSONField to
 * take the JSON key of their unsuffixed neighbour, with a different Java type. The evaluation
 * lists start as empty ArrayLists, so callers can add to them without a null check unless a setter
 * replaces them with null.
 */
package com.jalnotor.wan.goods.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.luck.picture.lib.entity.LocalMedia;
import com.obridor.baselib.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class GoodSkuBean extends BaseModel {

    /**
     * id, productId, skuId, f_id and pointId are separate int fields, each 0 when never set.
     */
    private int id;
    private int productId;
    /**
     * Stored as double, although other counts in the class, such as quantity and flashStock, are
     * ints.
     */
    private double stock;
    private double stock_limit;
    private int salesVolume;
    /**
     * Prices here are kept as Strings, so any arithmetic needs parsing by the caller. point_price
     * and cash_price below are doubles instead.
     */
    private String costPrice;
    private String salePrice;
    private String marketPrice;
    private String skuImg;
    private String weight;
    private String volume;
    private double points;
    private String content;
    private String skuName;
    private String flashPrice;
    private int flashStock;
    /**
     * Typed Object, so whatever value the JSON parser produces is kept as is; callers must check
     * its runtime type before use.
     */
    private Object unionPrice;
    private Object unionStock;
    private String teamPrice;
    private String created_time;
    private String updated_time;
    private int state;
    private Object productCode;
    private boolean isDefault;
    private String sku_attribute;
    /**
     * point_price, cash_price and point are doubles, while the annotated String fields
     * point_priceX, cash_priceX and pointX name the same JSON keys.
     */
    private double point_price;
    private double cash_price;
    private double point;
    private String imgPath;
    /**
     * Flags such as isRefund, onSale, is_effective and imported_goods are ints, not booleans, so
     * they hold whatever number the data carries.
     */
    private int isRefund;
    private int skuId;
    private String productName;
    private int onSale;
    private int quantity;
    /**
     * limit_num, limit_mode and start_num are ints, while limit_rank is a String.
     */
    private int limit_num;
    private int limit_mode;
    private String limit_rank;
    private int start_num;
    private int imported_goods;
    private String price_type;
    private int f_id;
    private String productImg;
    private int is_effective;

    /**
     * Names the JSON key point_price, which the double field point_price also carries by its own
     * name, so that key has a String-typed counterpart.
     */
    @JSONField(name = "point_price")
    private String point_priceX;

    @JSONField(name = "cash_price")
    private String cash_priceX;

    @JSONField(name = "point")
    private String pointX;

    /**
     * Here the counterpart is an int, against the double field points.
     */
    @JSONField(name = "points")
    private int pointsX;

    /**
     * Object counterpart to the String field content. unionPriceX and unionStockX below keep the
     * same Object type as unionPrice and unionStock.
     */
    @JSONField(name = "content")
    private Object contentX;

    @JSONField(name = "unionPrice")
    private Object unionPriceX;

    @JSONField(name = "unionStock")
    private Object unionStockX;

    /**
     * String counterpart to the Object field productCode.
     */
    @JSONField(name = "productCode")
    private String productCodeX;

    /**
     * Amount kept as a String, like refund_money below.
     */
    private String due_price;

    /**
     * teamOrderId and teamId are declared after their accessors, which Java allows; the order has
     * no effect on behaviour.
     */
    public String getTeamOrderId() {
        return teamOrderId;
    }

    public void setTeamOrderId(String teamOrderId) {
        this.teamOrderId = teamOrderId;
    }

    private String teamOrderId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    private int teamId;

    private String refund_money;

    private int pointId;

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    /**
     * Starts false, so a new instance is unselected until setSelected(true) is called.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts as an empty ArrayList so callers can add to it at once. setEvaluateStrImgs stores the
     * caller's list itself, including null.
     */
    private List<String> evaluateStrImgs=new ArrayList<>();

    public List<String> getEvaluateStrImgs() {
        return evaluateStrImgs;
    }

    public void setEvaluateStrImgs(List<String> evaluateStrImgs) {
        this.evaluateStrImgs = evaluateStrImgs;
    }

    /**
     * A float, unlike CommentBean's int reviewMark; it is 0.0f until set.
     */
    private float ratNum;

    public float getRatNum() {
        return ratNum;
    }

    public void setRatNum(float ratNum) {
        this.ratNum = ratNum;
    }

    public String getStrEvaluate() {
        return strEvaluate;
    }

    public void setStrEvaluate(String strEvaluate) {
        this.strEvaluate = strEvaluate;
    }

    private String strEvaluate;

    /**
     * Holds LocalMedia entries from the imported picture library. Like evaluateStrImgs, it starts
     * empty and its setter stores the given reference.
     */
    private List<LocalMedia> evaluateImgs=new ArrayList<>();

    public List<LocalMedia> getEvaluateImgs() {
        return evaluateImgs;
    }

    public void setEvaluateImgs(List<LocalMedia> evaluateImgs) {
        this.evaluateImgs = evaluateImgs;
    }

    /**
     * Defaults to the string "1" rather than null, so getPayWay returns "1" until it is set.
     */
    private String payWay="1";

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * An int that is 0 when never set.
     */
    private int productType;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getStock_limit() {
        return stock_limit;
    }

    public void setStock_limit(double stock_limit) {
        this.stock_limit = stock_limit;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public int getFlashStock() {
        return flashStock;
    }

    public void setFlashStock(int flashStock) {
        this.flashStock = flashStock;
    }

    public Object getUnionPrice() {
        return unionPrice;
    }

    public void setUnionPrice(Object unionPrice) {
        this.unionPrice = unionPrice;
    }

    public Object getUnionStock() {
        return unionStock;
    }

    public void setUnionStock(Object unionStock) {
        this.unionStock = unionStock;
    }

    public String getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(String teamPrice) {
        this.teamPrice = teamPrice;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getProductCode() {
        return productCode;
    }

    public void setProductCode(Object productCode) {
        this.productCode = productCode;
    }

    /**
     * Second accessor pair on the same isDefault field as isDefault()/setDefault, so a change made
     * through either pair is seen by both.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getSku_attribute() {
        return sku_attribute;
    }

    public void setSku_attribute(String sku_attribute) {
        this.sku_attribute = sku_attribute;
    }

    /**
     * Returns the double field, not the String point_priceX bound to the same JSON key.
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

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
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

    public int getImported_goods() {
        return imported_goods;
    }

    public void setImported_goods(int imported_goods) {
        this.imported_goods = imported_goods;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public int getIs_effective() {
        return is_effective;
    }

    public void setIs_effective(int is_effective) {
        this.is_effective = is_effective;
    }

    /**
     * Returns the String counterpart; getPoint_price gives the double.
     */
    public String getPoint_priceX() {
        return point_priceX;
    }

    public void setPoint_priceX(String point_priceX) {
        this.point_priceX = point_priceX;
    }

    public String getCash_priceX() {
        return cash_priceX;
    }

    public void setCash_priceX(String cash_priceX) {
        this.cash_priceX = cash_priceX;
    }

    public String getPointX() {
        return pointX;
    }

    public void setPointX(String pointX) {
        this.pointX = pointX;
    }

    /**
     * Int counterpart of getPoints, which returns a double.
     */
    public int getPointsX() {
        return pointsX;
    }

    public void setPointsX(int pointsX) {
        this.pointsX = pointsX;
    }

    public Object getContentX() {
        return contentX;
    }

    public void setContentX(Object contentX) {
        this.contentX = contentX;
    }

    public Object getUnionPriceX() {
        return unionPriceX;
    }

    public void setUnionPriceX(Object unionPriceX) {
        this.unionPriceX = unionPriceX;
    }

    public Object getUnionStockX() {
        return unionStockX;
    }

    public void setUnionStockX(Object unionStockX) {
        this.unionStockX = unionStockX;
    }

    public String getProductCodeX() {
        return productCodeX;
    }

    public void setProductCodeX(String productCodeX) {
        this.productCodeX = productCodeX;
    }

    /**
     * Returned as stored text, null when never set; callers parse it before doing arithmetic.
     */
    public String getDue_price() {
        return due_price;
    }

    public void setDue_price(String due_price) {
        this.due_price = due_price;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }
}
