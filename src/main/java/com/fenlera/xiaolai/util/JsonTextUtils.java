/*
 * Serializes the cart's per-shop goods into JSON array strings with fastjson, in one form for
 * freight calculation and one for order confirmation. Both methods walk each shop's goods list and
 * skip entries whose goods id is "-1". The freight form keeps every shop, while the order form
 * drops shops that have no goods left.
 */
package com.fenlera.xiaolai.util;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.ConfirmOrderBean;
import com.fenlera.xiaolai.bean.FreightBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;

import java.util.ArrayList;
import java.util.List;

public class JsonTextUtils {

    /**
     * Each shop becomes one entry carrying the same address id. A shop whose goods all have id
     * "-1" still appears, with an empty data list. getGoodsId must be non-null because equals is
     * called on it.
     */
    public static String setJsonText(List<CartShop> shopList, long addressId) {
        List<FreightBean> jsonList = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            FreightBean jsonBean = new FreightBean();
            List<FreightBean.DataListBean> DataListBeanlist = new ArrayList<>();
            for (int j = 0; j < shopList.get(i).getGoodsInfoList().size(); j++) {
                OrderGoodsBean bean = shopList.get(i).getGoodsInfoList().get(j);
                FreightBean.DataListBean data = new FreightBean.DataListBean();
                if (!bean.getGoodsId().equals("-1")) {
                    data.setGoodsId(bean.getGoodsId());
                    data.setGoodsNum(bean.getCount());
                    data.setGroupId(bean.getGroupId());
                    DataListBeanlist.add(data);
                }
            }
            jsonBean.setAddressId(addressId);
            jsonBean.setShopId(shopList.get(i).getShopId() + "");
            jsonBean.setDataList(DataListBeanlist);
            jsonList.add(jsonBean);
        }
        return JSONArray.toJSONString(jsonList);
    }

    public static String setJsonOrderText(List<CartShop> shopList, String TotalCouponMoney) {
        List<ConfirmOrderBean> jsonList = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
            double total = shopList.get(i).getGoodsAmount();
            // Every shop's coupon amount is written as -0.0.
            confirmOrderBean.setCouponAmount(-0.0);
            List<Long> carIds = new ArrayList<>();
            for (int m = 0; m < shopList.get(i).getGoodsInfoList().size(); m++) {
                // Cart ids come from every goods entry, including the "-1" ones, and each is
                // converted with Long.valueOf.
                carIds.add(Long.valueOf(shopList.get(i).getGoodsInfoList().get(m).getCarId()));
            }
            confirmOrderBean.setCarId(carIds);
            total = total + shopList.get(i).getShipmentFee();
            confirmOrderBean.setBuyerMessage(shopList.get(i).getBuyerMessage());
            confirmOrderBean.setShopId(shopList.get(i).getShopId() + "");
            List<ConfirmOrderBean.GoodsListBean> GoodsListBeanlist = new ArrayList<>();
            for (int j = 0; j < shopList.get(i).getGoodsInfoList().size(); j++) {
                OrderGoodsBean bean = shopList.get(i).getGoodsInfoList().get(j);
                if (!bean.getGoodsId().equals("-1")) {
                    ConfirmOrderBean.GoodsListBean data = new ConfirmOrderBean.GoodsListBean();
                    data.setGoodsId(bean.getGoodsId());
                    data.setGroupId(bean.getGroupId());
                    data.setGoodsCount(bean.getCount() + "");
                    GoodsListBeanlist.add(data);
                }
            }
            confirmOrderBean.setGoodsList(GoodsListBeanlist);
            // Shops left with no goods are omitted, so the array can have fewer entries than there
            // are shops, or none at all.
            if (confirmOrderBean.getGoodsList()!=null&& confirmOrderBean.getGoodsList().size()>0)
            jsonList.add(confirmOrderBean);
        }
        return JSONArray.toJSONString(jsonList);
    }
}
