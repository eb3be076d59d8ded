/*
 * Serializable holder for one post: the author's avatar and nickname, the title, the body, whether
 * the post may be deleted, its id, and two favour values. It has only fields, constructors and
 * accessors with no checks, so every value, null included, is stored as given.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalPostInfo implements Serializable {
    private String headImg;
    private String nickname;
    private String title;
    private String content;
    private boolean isCanDel;
    private int postId;

    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    public int getFavout_status() {
        return favout_status;
    }

    public void setFavout_status(int favout_status) {
        this.favout_status = favout_status;
    }

    /**
     * No constructor sets favour or favout_status, so both stay 0 until their setters run.
     */
    private int favour;
    private int favout_status;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public boolean isCanDel() {
        return isCanDel;
    }

    /**
     * The setter drops the "is" prefix: setCanDel writes the isCanDel field, which isCanDel()
     * reads.
     */
    public void setCanDel(boolean canDel) {
        isCanDel = canDel;
    }

    /**
     * Leaves every String null, isCanDel false and each int 0.
     */
    public LocalPostInfo() {

    }

    /**
     * Leaves isCanDel false and postId 0.
     */
    public LocalPostInfo(String headImg, String nickname, String title, String content) {
        this.headImg = headImg;
        this.nickname = nickname;
        this.title = title;
        this.content = content;
    }

    /**
     * Sets every field except the two favour values.
     */
    public LocalPostInfo(String headImg, String nickname, String title, String content, boolean isCanDel, int postId) {
        this.headImg = headImg;
        this.nickname = nickname;
        this.title = title;
        this.content = content;
        this.isCanDel = isCanDel;
        this.postId = postId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
