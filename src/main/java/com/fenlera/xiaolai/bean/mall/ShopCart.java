/*
 * Cart split into valid goods, held as a list of CartShop, and invalid goods, held as
 * OrderGoodsBean entries.
 */
package com.fenlera.xiaolai.bean.mall;

import com.fenlera.xiaolai.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCart {

    private List<CartShop> validGoods;
    private List<OrderGoodsBean> invalidGoods;

    public List<CartShop> getValidGoods() {
        // When unset, returns a new empty list on each call without storing it, so items added to
        // that list are lost; use setValidGoods to keep them.
        if (validGoods == null)
            return new ArrayList<>();
        return validGoods;
    }

    public void setValidGoods(List<CartShop> validGoods) {
        this.validGoods = validGoods;
    }

    public List<OrderGoodsBean> getInvalidGoods() {
        // Same null handling as getValidGoods: the returned empty list is not stored.
        if (invalidGoods == null)
            return new ArrayList<>();
        return invalidGoods;
    }

    public void setInvalidGoods(List<OrderGoodsBean> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }
}
