/*
 * Groups an afterNo and orderNo with a list of GoodsAfterRecordBean entries, each holding a record
 * id, after id, speaker, creation time, status text, content and an image list. All members are
 * plain getters and setters with no checks. The goodsAfterRecord list and every entry's images
 * stay null until set.
 */
package com.fenlera.xiaolai.bean.mall.refund;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RefundRecordList {
    private String afterNo;
    private String orderNo;
    /**
     * Stored and returned as the same list object, so edits through the getter change the list the
     * setter received.
     */
    private List<GoodsAfterRecordBean> goodsAfterRecord;

    public String getAfterNo() {
        return afterNo;
    }

    public void setAfterNo(String afterNo) {
        this.afterNo = afterNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<GoodsAfterRecordBean> getGoodsAfterRecord() {
        return goodsAfterRecord;
    }

    public void setGoodsAfterRecord(List<GoodsAfterRecordBean> goodsAfterRecord) {
        this.goodsAfterRecord = goodsAfterRecord;
    }

    /**
     * Static nested, so entries exist without an enclosing RefundRecordList.
     */
    public static class GoodsAfterRecordBean {
        private int recordId;
        private int afterId;
        private String speaker;
        private long gmtCreate;
        private String statusDescribe;
        private String content;
        /**
         * fastjson skips this property both when writing and when reading, so JSON never fills or
         * carries the image list. It is populated only by calling setImages in code.
         */
        @JSONField(serialize = false,deserialize = false)
        private List<String> images;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getAfterId() {
            return afterId;
        }

        public void setAfterId(int afterId) {
            this.afterId = afterId;
        }

        public String getSpeaker() {
            return speaker;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getStatusDescribe() {
            return statusDescribe;
        }

        public void setStatusDescribe(String statusDescribe) {
            this.statusDescribe = statusDescribe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
