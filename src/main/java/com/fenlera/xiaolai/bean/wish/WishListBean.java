/*
 * Mutable page of the wish wall: a page count and a list of entries, each with an int id, author
 * nickname, photo, title and publish time.
 */
package com.fenlera.xiaolai.bean.wish;

import java.util.List;

/**
 * A page of the wish wall.
 */
public class WishListBean {

    /**
     * Set on its own and never checked against dataList.
     */
    private int pageCount;
    /**
     * Returned by reference and null until set; getDataList adds no empty-list fallback.
     */
    private List<DataListBean> dataList;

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

    /**
     * A wish on the wall; publishTime in ms.
     */
    public static class DataListBean {

        /**
         * Int wish id, defaulting to 0 when never set.
         */
        private int wishId;
        private String nickName;
        private String headPhoto;
        private String title;
        /**
         * A long time that reads 0 when never set.
         */
        private long publishTime;

        public int getWishId() {
            return wishId;
        }

        public void setWishId(int wishId) {
            this.wishId = wishId;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }
    }
}
