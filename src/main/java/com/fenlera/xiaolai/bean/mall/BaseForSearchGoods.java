/*
 * Pairs one page of ShopGoods with a SearchShopInfo; both are readable only and null until filled.
 */
package com.fenlera.xiaolai.bean.mall;

import com.fenlera.xiaolai.bean.BasePageBean;

public class BaseForSearchGoods {
    private BasePageBean<ShopGoods> goods;
    private SearchShopInfo shop;

    public BasePageBean<ShopGoods> getGoods() {
        return goods;
    }

    public SearchShopInfo getShop() {
        return shop;
    }
}
