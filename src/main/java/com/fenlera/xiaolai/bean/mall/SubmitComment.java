/*
 * Payload for submitting a comment on a goods item: tag, text, image flag, anonymity flag, goods
 * id, spec title, goods name and uploaded images. The flags are ints, not booleans, and nothing
 * ties hasImage to commentImageList, so each must be set on its own.
 */
package com.fenlera.xiaolai.bean.mall;

import com.fenlera.xiaolai.bean.UploadImage;

import java.util.List;

/**
 * description: 提交评论
 */
public class SubmitComment {

    private int commentTag;
    private String content;
    private int hasImage;
    /**
     * Starts at 1, so a comment is sent with this value unless setIsAnonymous changes it; the
     * other int fields default to 0.
     */
    private int isAnonymous = 1;
    private String goodsId;
    private String specTitle;
    private String goodsName;
    /**
     * Stored by reference and null until set.
     */
    private List<UploadImage> commentImageList;

    public int getCommentTag() {
        return commentTag;
    }

    public void setCommentTag(int commentTag) {
        this.commentTag = commentTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHasImage() {
        return hasImage;
    }

    public void setHasImage(int hasImage) {
        this.hasImage = hasImage;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<UploadImage> getCommentImageList() {
        return commentImageList;
    }

    public void setCommentImageList(List<UploadImage> commentImageList) {
        this.commentImageList = commentImageList;
    }

}
