/*
 * Holds one goods' rating: the shop and goods it concerns, the chosen tag, the text, two flags and
 * an optional image list. Each image in the list is a nested CommentImageListBean with a URL and
 * pixel size. The accessors only store and return fields; no value is checked, derived or
 * defaulted.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * One goods' rating as order/rateOrder receives it in the comments JSON array.
 */
public class EvaluationBean {
    private String shopId;
    private String goodsId;
    private String goodsName;
    private String specTitle;
    private String commentTag;
    private String content;
    /**
     * Both flags are strings rather than booleans, so whatever text the caller sets is passed
     * along unchanged.
     */
    private String isAnonymous;
    /**
     * Nothing ties hasImage to commentImageList, so a caller that attaches images must set this
     * flag to match.
     */
    private String hasImage;
    private List<CommentImageListBean> commentImageList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getCommentTag() {
        return commentTag;
    }

    public void setCommentTag(String commentTag) {
        this.commentTag = commentTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CommentImageListBean> getCommentImageList() {
        return commentImageList;
    }

    public void setCommentImageList(List<CommentImageListBean> commentImageList) {
        this.commentImageList = commentImageList;
    }

    public static class CommentImageListBean {
        private String imageUrl;
        /**
         * Width and height are ints, so an image whose size was never set reads 0 for each.
         */
        private int imageWidth;
        private int imageHeight;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }
    }
}
