/*
 * Models the refund after-sales records of one order: the after-sales number, the order number and
 * a list of GoodsAfterRecordBean entries, each holding one message in the refund exchange. The
 * nested class is static, so entries can be created and parsed without an outer instance. The
 * images field is annotated so fastjson neither writes nor reads it, leaving it null after parsing
 * until code sets it.
 */
package com.fenlera.xiaolai.bean.mall;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RefundRecordList {

    private String afterNo;
    private String orderNo;
    //商品退款售后记录列表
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

    /**
     * Returns the stored list itself, which is null if no records were set.
     */
    public List<GoodsAfterRecordBean> getGoodsAfterRecord() {
        return goodsAfterRecord;
    }

    public void setGoodsAfterRecord(List<GoodsAfterRecordBean> goodsAfterRecord) {
        this.goodsAfterRecord = goodsAfterRecord;
    }

    public static class GoodsAfterRecordBean {
        private int recordId;
        /**
         * Int id of the after-sales request; the outer class keeps only the string afterNo.
         */
        private int afterId;
        //发言人
        private String speaker;
        //创建时间戳
        private long gmtCreate;
        //状态描述
        private String statusDescribe;
        private String content;
        /**
         * With both flags off, fastjson skips this field in both directions, so any image list
         * must be filled in by code after parsing.
         */
        @JSONField(serialize = false, deserialize = false)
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
