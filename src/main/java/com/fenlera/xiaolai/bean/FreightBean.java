/*
 * Pairs an address id and a shop id with a list of DataListBean lines. Each line carries a goods
 * id, its quantity and a group id. All accessors store and return values unchanged.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * One shop's entry of the freight request (freight/calculateShipping2 listData): the goods to ship
 * to an address.
 */
public class FreightBean {
    /**
     * A long that reads 0 when never set.
     */
    private long addressId;
    private String shopId;
    private List<DataListBean> dataList;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String goodsId;
        /**
         * Nothing checks that the quantity is positive.
         */
        private int goodsNum;
        private String groupId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
