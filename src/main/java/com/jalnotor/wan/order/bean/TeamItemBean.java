/*
 * A plain record for one member of a group-buy team, filled from and written to JSON by fastjson.
 * Four fields carry an X suffix on the Java side while their JSON keys stay unsuffixed. The
 * flag-like values are kept as raw ints with no meaning given here.
 */
package com.jalnotor.wan.order.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TeamItemBean {
    /**
     * fastjson uses the annotation name as the JSON key, so the key "id" maps onto idX.
     * teamOrderIdX, orderIdX and teamIdX follow the same pattern, which lets the getters and
     * setters keep their suffixed names.
     */
    @JSONField(name = "id")
    private int idX;//id
    @JSONField(name = "teamOrderId")
    private String teamOrderIdX;//团队详情id
    @JSONField(name = "orderId")
    private String orderIdX;//订单id
    @JSONField(name = "teamId")
    private int teamIdX;//拼团id
    private int userId;//用户id
    private int buynum;//购买数量
    /**
     * Kept as the raw string from the payload. Nothing here parses it or checks its format.
     */
    private String createTime;//创建时间
    /**
     * isCaptain, teamStatus and isDelete are plain ints. No code here interprets their values, so
     * any meaning for them lives with whoever reads them.
     */
    private int isCaptain;//是否是团长
    private int teamStatus;//拼团状态
    private int isDelete;//删除状态
    private String headImg;//用户头像
    private String nickname;//用户昵称

    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public String getTeamOrderIdX() {
        return teamOrderIdX;
    }

    public void setTeamOrderIdX(String teamOrderIdX) {
        this.teamOrderIdX = teamOrderIdX;
    }

    public String getOrderIdX() {
        return orderIdX;
    }

    public void setOrderIdX(String orderIdX) {
        this.orderIdX = orderIdX;
    }

    public int getTeamIdX() {
        return teamIdX;
    }

    public void setTeamIdX(int teamIdX) {
        this.teamIdX = teamIdX;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(int teamStatus) {
        this.teamStatus = teamStatus;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
