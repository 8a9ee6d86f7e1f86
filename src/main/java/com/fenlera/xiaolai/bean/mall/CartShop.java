/*
 * Holds one shop's share of a cart: shop, postage rule, shipment fee, goods amount, buyer message
 * and its goods. Getters shield callers from nulls: missing strings read as "" or "-1", and the
 * goods list is created when absent. The copy constructor lets a shop be duplicated, such as for
 * splitting goods, without the copies sharing one list object.
 */
package com.fenlera.xiaolai.bean.mall;

import com.fenlera.xiaolai.bean.OrderGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartShop implements Serializable {
    private long shopId;
    private String shopName;
    private String postageRule;
    private double shipmentFee;
    private double goodsAmount;
    private String buyerMessage;
    /**
     * Starts as an empty list, not null, so goods can be added right after construction.
     */
    private List<OrderGoodsBean> goodsInfoList = new ArrayList<>();

    public CartShop() {
    }

    /**
     * Copies every field. The goods list is a new ArrayList holding the same OrderGoodsBean
     * objects, so adding or removing goods on the copy leaves the source alone, but editing a good
     * changes both. Reading through getGoodsInfoList means a null source list becomes an empty
     * one.
     */
    public CartShop(CartShop shop) {
        shopId = shop.shopId;
        shopName = shop.shopName;
        postageRule = shop.postageRule;
        shipmentFee = shop.shipmentFee;
        goodsAmount = shop.goodsAmount;
        buyerMessage = shop.buyerMessage;
        goodsInfoList = new ArrayList<>(shop.getGoodsInfoList());
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPostageRule() {
        // An unset rule reads as the string "-1", so callers never receive null here.
        return postageRule == null ? "-1" : postageRule;
    }

    public void setPostageRule(String postageRule) {
        this.postageRule = postageRule;
    }

    public double getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getBuyerMessage() {
        return buyerMessage == null ? "" : buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public List<OrderGoodsBean> getGoodsInfoList() {
        // Covers a list set to null, e.g. via setGoodsInfoList(null); the new list is stored, so
        // later calls return that same object.
        if (goodsInfoList == null) {
            goodsInfoList = new ArrayList<>();
        }
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<OrderGoodsBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
