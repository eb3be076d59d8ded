/*
 * Holds one presale record for a goods item as plain fields behind getters and setters, with no
 * checks. It keeps the ids that tie it to a presale, a goods entry and a SKU, the deposit and
 * remaining amounts, and the time windows for paying each. Money amounts and times are strings.
 * Unlike GoodsBean and RecommendGoodBean, it does not extend BaseModel. GoodsBean holds one of
 * these through presale_info.
 */
package com.jalnotor.wan.goods.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PresaleInfoBean {

    /**
     * fastjson binds the JSON key id to this field instead of the name idX, so the getter and
     * setter names can differ from the wire key.
     */
    @JSONField(name = "id")   // 指定字段名称
    private int idX;
    private int presale_id;
    private int goods_id;
    private int sku_id;
    /**
     * Deposit, due and due_day are text, so callers must parse them before any arithmetic; null
     * means the value was never set.
     */
    private String deposit;
    private String due;
    private String due_day;
    private String add_time;
    /**
     * The four window bounds are unparsed strings; nothing here checks that a start precedes its
     * end or that the deposit window comes before the due window.
     */
    private String deposit_start_time;
    private String deposit_end_time;
    private String due_start_time;
    private String due_end_time;

    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public String getDeposit_start_time() {
        return deposit_start_time;
    }

    public void setDeposit_start_time(String deposit_start_time) {
        this.deposit_start_time = deposit_start_time;
    }

    public String getDeposit_end_time() {
        return deposit_end_time;
    }

    public void setDeposit_end_time(String deposit_end_time) {
        this.deposit_end_time = deposit_end_time;
    }

    public String getDue_start_time() {
        return due_start_time;
    }

    public void setDue_start_time(String due_start_time) {
        this.due_start_time = due_start_time;
    }

    public String getDue_end_time() {
        return due_end_time;
    }

    public void setDue_end_time(String due_end_time) {
        this.due_end_time = due_end_time;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Declared after its accessors; as an int it reads 0 until setIsDelete runs.
     */
    private int isDelete;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getPresale_id() {
        return presale_id;
    }

    public void setPresale_id(int presale_id) {
        this.presale_id = presale_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public String getDue_day() {
        return due_day;
    }

    public void setDue_day(String due_day) {
        this.due_day = due_day;
    }
}
