/*
 * Model for one post: an id, title, content, cover, a list of image strings, the ints status,
 * favour and favout_status, and a nested author record, all read through getters.
 */
package com.obridor;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PostBean extends BaseModel {
    private int id;
    private String title;
    private String content;
    private String cover;
    private List<String> images;
    private int status;
    private int favour;
    private int favout_status;
    private UserInfoBean user_info;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public int getFavour() {
        return favour;
    }

    public int getFavout_status() {
        return favout_status;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * The post's author, with an id, nickname and head image. It is Serializable, so it can be put
     * into an Intent or Bundle on its own.
     */
    public static class UserInfoBean implements Serializable {
        private int userId;
        private String nickname;
        private String headImg;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
