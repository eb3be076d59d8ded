/*
 * Holds one review: avatar, nickname and the integer reviewMark. Its date, text and images are
 * typed as CommentBean's nested classes, so rendering code written for those parts can take these
 * fields unchanged. There are only getters, so every value is read as parsed.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

/**
 * Review shown on the goods page; the three *_arr parts have the same keys as in CommentBean.
 */
public class GoodsCommentBean extends BaseModel {
    private String headImg;
    private String nickname;
    private int reviewMark;
    private CommentBean.ReviewDateBean reviewDate_arr;
    private CommentBean.ReviewContentBean reviewContent_arr;
    private CommentBean.ImgsBean imgs_arr;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReviewMark() {
        return reviewMark;
    }

    public CommentBean.ReviewDateBean getReviewDate_arr() {
        return reviewDate_arr;
    }

    public CommentBean.ReviewContentBean getReviewContent_arr() {
        return reviewContent_arr;
    }

    public CommentBean.ImgsBean getImgs_arr() {
        return imgs_arr;
    }
}
