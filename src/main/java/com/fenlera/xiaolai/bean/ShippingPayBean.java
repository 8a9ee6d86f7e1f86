package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * Groups a shop's total freight fee with a list of freight entries for each goods item, keeping
 * every amount as a string.
 */
public class ShippingPayBean {

    private String shopId;
    private String totalFreightFee;
    private List<GoodsFreightBean> goodsFreightFeeList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Stored as given and not computed from the per-goods list, so the two can disagree if they
     * are set separately.
     */
    public String getTotalFreightFee() {
        return totalFreightFee;
    }

    public void setTotalFreightFee(String totalFreightFee) {
        this.totalFreightFee = totalFreightFee;
    }

    /**
     * Returns the list reference itself, or null if it was never set.
     */
    public List<GoodsFreightBean> getGoodsFreightFeeList() {
        return goodsFreightFeeList;
    }

    public void setGoodsFreightFeeList(List<GoodsFreightBean> goodsFreightFeeList) {
        this.goodsFreightFeeList = goodsFreightFeeList;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ShippingPayBean and must
     * be created as outer.new GoodsFreightBean().
     */
    public class GoodsFreightBean {

        private String singleFreightFee;
        private String goodsId;
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getSingleFreightFee() {
            return singleFreightFee;
        }

        public void setSingleFreightFee(String singleFreightFee) {
            this.singleFreightFee = singleFreightFee;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

    }
}
