/*
 * Holds settings as plain fields: two image strings, a list of template entries, two boolean
 * flags, two customer-service strings and seven fields that share names and types with TipBean.
 * Unlike the other beans here it does not extend BaseModel. Accessors pass values through
 * unchanged; references are null and booleans false until set. The nested TplPathBean pairs a path
 * with a selection flag that callers change through setSelect on the list's entries.
 */
package com.jalnotor.wan.mine.bean;

import java.util.List;

public class InviteCodeBean {

    /**
     * A primitive boolean, so a missing value reads as false and can't be told apart from an
     * explicit false.
     */
    private boolean status;
    private String background;
    private String share_img;
    private String one_min;
    private String one_max;
    private String pev;
    private String max;
    /**
     * Defaults to false when never set, like status.
     */
    private boolean wechat_enable;
    private String cash_desc;
    private String pevStr;
    /**
     * getTpl_path returns this same list, so setSelect on one of its entries changes the state
     * seen by every holder of this bean.
     */
    private List<TplPathBean> tpl_path;
    /**
     * Kept as a string rather than a boolean, so callers compare its text, and must allow for
     * null, instead of testing a flag.
     */
    private String customer_service_show;//是否显示客服按钮
    private String customer_service_img;//客服图标

    public String getCustomer_service_show() {
        return customer_service_show;
    }

    public void setCustomer_service_show(String customer_service_show) {
        this.customer_service_show = customer_service_show;
    }

    public String getCustomer_service_img() {
        return customer_service_img;
    }

    public void setCustomer_service_img(String customer_service_img) {
        this.customer_service_img = customer_service_img;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<TplPathBean> getTpl_path() {
        return tpl_path;
    }

    public void setTpl_path(List<TplPathBean> tpl_path) {
        this.tpl_path = tpl_path;
    }

    public String getOne_min() {
        return one_min;
    }

    public void setOne_min(String one_min) {
        this.one_min = one_min;
    }

    public String getOne_max() {
        return one_max;
    }

    public void setOne_max(String one_max) {
        this.one_max = one_max;
    }

    public String getPev() {
        return pev;
    }

    public void setPev(String pev) {
        this.pev = pev;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public boolean isWechat_enable() {
        return wechat_enable;
    }

    public void setWechat_enable(boolean wechat_enable) {
        this.wechat_enable = wechat_enable;
    }

    public String getCash_desc() {
        return cash_desc;
    }

    public void setCash_desc(String cash_desc) {
        this.cash_desc = cash_desc;
    }

    public String getPevStr() {
        return pevStr;
    }

    public void setPevStr(String pevStr) {
        this.pevStr = pevStr;
    }

    /**
     * Static nested, so instances exist without an enclosing InviteCodeBean.
     */
    public static class TplPathBean {

        private boolean isSelect;
        private String path;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * With the field named isSelect and accessors isSelect/setSelect, JavaBeans introspection
         * sees the property as select, not isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
