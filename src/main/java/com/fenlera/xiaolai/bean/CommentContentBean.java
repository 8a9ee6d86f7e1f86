/*
 * Holds one page of comments and the total page count. Each comment carries its id, the author's
 * nickname and avatar, the text, the chosen spec title, two timestamps and its images as
 * ImageInfoBean items. Every field has a setter for the parser.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

public class CommentContentBean {
    /**
     * Number of pages, kept beside the items so callers can tell when paging ends. It stays 0 if
     * absent.
     */
    private int pageCount;
    private List<DataListBean> dataList;

    /**
     * One comment. Unlike CommentGoods' comment item, it has gmtCreate and no seller reply.
     */
    public static class DataListBean {
        private String commentId;
        private String nickName;
        private String headPhoto;
        private String content;
        private String specTitle;
        /**
         * Stored as a long. The unit and epoch are set by the server.
         */
        private long publishTime;
        private long gmtCreate;
        /**
         * Stays null for a comment without images, unless the response sends an empty list.
         */
        private List<ImageInfoBean> commentImageList;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public void setSpecTitle(String specTitle) {
            this.specTitle = specTitle;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public List<ImageInfoBean> getCommentImageList() {
            return commentImageList;
        }

        public void setCommentImageList(List<ImageInfoBean> commentImageList) {
            this.commentImageList = commentImageList;
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }
}
