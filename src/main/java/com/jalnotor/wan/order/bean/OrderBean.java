/*
 * Carries one order for several screens at once: ids, status codes, amounts, receiver and address,
 * a chain of date strings, group fields, item list and after-sale fields. All members are getters
 * over private fields, so nothing is computed here; each screen reads the subset it needs and the
 * rest stay at their defaults. The same object can hold order-level lists and single-item fields
 * side by side, so callers choose which to read.
 */
package com.jalnotor.wan.order.bean;

import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Order as the order, group and after-sale screens read it; team and team_info carry the captain's ticket count.
 */
public class OrderBean extends BaseModel {
    /**
     * id, orderId and teamOrderId are three separate strings; none is derived from another.
     */
    private String id;
    private String orderId;
    private String teamOrderId;
    private int status;
    private int refundOrderType;
    private int payType;
    /**
     * payment and originTotal are doubles, while shippingPrice and discountDenomination are
     * strings, so mixing them in arithmetic needs parsing first.
     */
    private double payment;
    private double originTotal;
    private String shippingPrice;
    private String discountDenomination;
    private String receiverName;
    private String receiverPhone;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrDetail;
    /**
     * The field and accessor names are kept as they stand.
     */
    private String leavimgMessage;
    /**
     * Each stage date is its own string; any may be null while later ones are set, since nothing
     * here links them.
     */
    private String createDate;
    private String payDate;
    private String shippingDate;
    private String receiveDate;
    private String finishDate;
    /**
     * group_success and isCaptain are ints, not booleans; unset reads 0.
     */
    private int group_success;
    private int isCaptain;
    /**
     * Both fields share TeamBean, so one may be set while the other is null.
     */
    private TeamBean team;
    private TeamBean team_info;
    private List<TeamItemBean> team_list;
    /**
     * Returned by reference without copying; may be null.
     */
    private List<GoodSkuBean> ordersItem;
    private int is_aftermarket;
    private int refundway;
    private String refundno;
    private String newTime;
    private String refund_end_time;
    /**
     * productName through quantity describe a single item and live beside ordersItem.
     */
    private String productName;
    private String skuName;
    private String imgPath;
    private String salePrice;
    private int quantity;
    private String reason;
    private String money;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTeamOrderId() {
        return teamOrderId;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundOrderType() {
        return refundOrderType;
    }

    public int getPayType() {
        return payType;
    }

    public double getPayment() {
        return payment;
    }

    public double getOriginTotal() {
        return originTotal;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getDiscountDenomination() {
        return discountDenomination;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getLeavimgMessage() {
        return leavimgMessage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public int getGroup_success() {
        return group_success;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public TeamBean getTeam() {
        return team;
    }

    public TeamBean getTeam_info() {
        return team_info;
    }

    public List<TeamItemBean> getTeam_list() {
        return team_list;
    }

    public List<GoodSkuBean> getOrdersItem() {
        return ordersItem;
    }

    public int getIs_aftermarket() {
        return is_aftermarket;
    }

    public int getRefundway() {
        return refundway;
    }

    public String getRefundno() {
        return refundno;
    }

    public String getNewTime() {
        return newTime;
    }

    public String getRefund_end_time() {
        return refund_end_time;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Holds only an int ticket_num, which reads 0 when unset.
     */
    public static class TeamBean implements Serializable {
        private int ticket_num;

        public int getTicket_num() {
            return ticket_num;
        }
    }
}
