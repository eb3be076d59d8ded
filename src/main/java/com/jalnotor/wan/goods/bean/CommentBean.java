/*
 * Carries one review for display: the reviewer's head image and nickname, the SKU name, an integer
 * mark, and three nested groups for text, dates and image URL lists. Each group is split into an
 * additional_evaluation part and an appraise part. All state sits in plain fields behind getters
 * and setters with no checks, so any field may be null, or 0 for reviewMark, until set.
 */
package com.jalnotor.wan.goods.bean;

import com.obridor.baselib.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class extends BaseModel, while the three nested groups implement Serializable directly
 * instead.
 */
public class CommentBean extends BaseModel {
    private ReviewContentBean reviewContent;
    private ReviewDateBean reviewDate;
    private ImgsBean imgs;
    /**
     * Plain int, so a missing mark reads as 0 rather than null.
     */
    private int reviewMark;
    private String headImg;
    private String nickname;
    private String skuName;

    public int getReviewMark() {
        return reviewMark;
    }

    public void setReviewMark(int reviewMark) {
        this.reviewMark = reviewMark;
    }

    public ReviewDateBean getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(ReviewDateBean reviewDate) {
        this.reviewDate = reviewDate;
    }

    public ReviewContentBean getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(ReviewContentBean reviewContent) {
        this.reviewContent = reviewContent;
    }

    public ImgsBean getImgs() {
        return imgs;
    }

    public void setImgs(ImgsBean imgs) {
        this.imgs = imgs;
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Uses the same two field names as ReviewDateBean and ImgsBean, so the three groups line up
     * part by part.
     */
    public static class ReviewContentBean implements Serializable{
        private String additional_evaluation;
        private String appraise;

        public String getAdditional_evaluation() {
            return additional_evaluation;
        }

        public void setAdditional_evaluation(String additional_evaluation) {
            this.additional_evaluation = additional_evaluation;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }
    }

    /**
     * Has the same two String fields as ReviewContentBean, but it is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class ReviewDateBean  implements Serializable{
        private String additional_evaluation;
        private String appraise;

        public String getAdditional_evaluation() {
            return additional_evaluation;
        }

        public void setAdditional_evaluation(String additional_evaluation) {
            this.additional_evaluation = additional_evaluation;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }
    }

    /**
     * Holds one list of strings per part instead of a single string. The setters store the
     * caller's list reference, so later changes to that list show through the getters.
     */
    public static class ImgsBean implements Serializable{
        private List<String> additional_evaluation;
        private List<String> appraise;

        public List<String> getAdditional_evaluation() {
            return additional_evaluation;
        }

        public void setAdditional_evaluation(List<String> additional_evaluation) {
            this.additional_evaluation = additional_evaluation;
        }

        public List<String> getAppraise() {
            return appraise;
        }

        public void setAppraise(List<String> appraise) {
            this.appraise = appraise;
        }
    }
}
