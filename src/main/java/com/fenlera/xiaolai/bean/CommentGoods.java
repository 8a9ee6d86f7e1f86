/*
 * Holds a goods item's review summary together with one page of its reviews. The summary keeps
 * satisfaction as text and the counts as longs. The page nests a page count and a list of reviews,
 * and each review may carry a seller reply. Every nested class has setters, so the parser can fill
 * the whole tree.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * 商品评价页：满意度、评价数和一页评价
 */
public class CommentGoods {
    /**
     * Kept as a String, so any number or percent formatting is whatever the server sends.
     */
    private String satisfaction;
    /**
     * Counts are longs, unlike the int page count, so large totals cannot overflow.
     */
    private long commentCount;
    /**
     * Counted separately from commentCount, as received from the server.
     */
    private long haveImagecommentCount;
    /**
     * Stays null if the response has no goodsCommentVoPage member.
     */
    private GoodsCommentVoPageBean goodsCommentVoPage;

    /**
     * One page of reviews.
     */
    public static class GoodsCommentVoPageBean {
        /**
         * Stays 0 if absent.
         */
        private int pageCount;
        private List<DataListBean> dataList;

        /**
         * One review. Compared with CommentContentBean's item it adds goodsSellerResponse and has
         * no gmtCreate.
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
            /**
             * Stays null for a review without images, unless an empty list is sent.
             */
            private List<ImageInfoBean> commentImageList;
            /**
             * Stays null when the response carries no seller reply.
             */
            private GoodsSellerResponseBean goodsSellerResponse;

            /**
             * The seller's reply to one review: its long id and text.
             */
            public static class GoodsSellerResponseBean {
                private long responseId;
                private String content;

                public long getResponseId() {
                    return responseId;
                }

                public void setResponseId(long responseId) {
                    this.responseId = responseId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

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

            public List<ImageInfoBean> getCommentImageList() {
                return commentImageList;
            }

            public void setCommentImageList(List<ImageInfoBean> commentImageList) {
                this.commentImageList = commentImageList;
            }

            public GoodsSellerResponseBean getGoodsSellerResponse() {
                return goodsSellerResponse;
            }

            public void setGoodsSellerResponse(GoodsSellerResponseBean goodsSellerResponse) {
                this.goodsSellerResponse = goodsSellerResponse;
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

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getHaveImagecommentCount() {
        return haveImagecommentCount;
    }

    public void setHaveImagecommentCount(long haveImagecommentCount) {
        this.haveImagecommentCount = haveImagecommentCount;
    }

    public GoodsCommentVoPageBean getGoodsCommentVoPage() {
        return goodsCommentVoPage;
    }

    public void setGoodsCommentVoPage(GoodsCommentVoPageBean goodsCommentVoPage) {
        this.goodsCommentVoPage = goodsCommentVoPage;
    }
}
