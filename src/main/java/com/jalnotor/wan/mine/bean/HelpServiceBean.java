/*
 * Nests the help screen's data: a list of HelpItemBean entries plus a customer service block that
 * splits into an online part and a hotline part. Each level has getters only, so callers walk
 * getCustomer_service(), then getOnline_service() or getHotline(), checking for null at each step.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HelpServiceBean extends BaseModel {
    private List<HelpItemBean> help;
    /**
     * Null when unset; the nested getters below are reached only through this object.
     */
    private CustomerServiceBean customer_service;

    public List<HelpItemBean> getHelp() {
        return help;
    }

    public CustomerServiceBean getCustomer_service() {
        return customer_service;
    }

    /**
     * Groups the two service channels; either may be null.
     */
    public static class CustomerServiceBean implements Serializable {
        private OnlineServiceBean online_service;
        private HotlineBean hotline;

        public OnlineServiceBean getOnline_service() {
            return online_service;
        }

        public HotlineBean getHotline() {
            return hotline;
        }
    }

    public static class OnlineServiceBean implements Serializable {
        /**
         * A boolean, so an unset instance reads false.
         */
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }

    /**
     * Hotline details sit beside their own boolean status; the strings are returned as they stand.
     */
    public static class HotlineBean implements Serializable {
        private boolean status;
        private String name;
        private String phone;
        private String time;
        private String week;

        public boolean isStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }
    }
}
