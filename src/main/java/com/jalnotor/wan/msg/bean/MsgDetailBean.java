/*
 * Read-only message record with string and int fields, three time strings and a list of product
 * entries. Only getters exist, so an unset instance reads null for strings and the list and 0 for
 * ints.
 */
package com.jalnotor.wan.msg.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MsgDetailBean extends BaseModel {
    /**
     * Held as a String, unlike the int ids in other beans.
     */
    private String id;
    private int type;
    private int status;
    private String title;
    private String introduction;
    private String content;
    private String img;
    private String remark;
    /**
     * createDate, createTime and created_time are separate fields; none is derived from another,
     * so each may be set independently or left null.
     */
    private String createDate;
    private String createTime;
    private String created_time;
    /**
     * Returned by reference without copying; null when unset.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated_time() {
        return created_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product line of the message: a name and an image path.
     */
    public static class ListBean implements Serializable {
        private String productName;
        private String imgPath;

        public String getProductName() {
            return productName;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
