package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Takeaway (api-dish, and api-ucenter's default address): shops with their dishes by class, stock,
 * box fees, coupons, delivery fee and minimum order; a cart per user and shop; orders. State: the
 * "delivery" section (shops, classes, dishes, carts) and the "deliveryOrders" list (data-delivery.json).
 * Order status: 2 to accept, 3 accepted, 4 delivering, 5 done, 6 cancelled; paid by the services
 * gateway (ServicesPayHandler). Cart change type: 1 adds one, 0 takes one out; the answer is the
 * dish's count now in the cart.
 */
public class DeliveryHandler extends SvcArea {
    private static final String P = "api-dish/app-api/";

    @Override
    protected void routes() {
        on(P + "shop/nearbyShop", r -> old("", page(r, shopsNear(r, all(d().getJSONArray("shops"))))));
        on(P + "shop/getShopByName", r -> {
            String name = need(r, "shopName");
            return old("", page(r, shopsNear(r, all(d().getJSONArray("shops")).stream()
                    .filter(shop -> shop.getString("shopName").contains(name)).collect(Collectors.toList()))));
        });
        on(P + "shop/getShopIndex", r -> reply(r, shop(need(r, "shopId"))));
        on(P + "shop/getShopDish", this::menu);
        on(P + "dishCar/addGoodsToCart", this::addToCart);
        on(P + "dishCar/getDishCarList", r -> old("", cart(me(r), shop(need(r, "shopId")).getString("shopId")).stream()
                .map(line -> dishWithCount(dish(line.getString("dishId")), line.getIntValue("count"))).collect(Collectors.toList())));
        on(P + "dishCar/clearFromCart", r -> {
            JSONObject user = me(r);
            String shopId = need(r, "shopId");
            d().getJSONArray("carts").removeIf(c -> uid(user).equals(uid((JSONObject) c)) && shopId.equals(((JSONObject) c).getString("shopId")));
            return old("清空成功", null);
        });
        on(P + "dishOrder/confirmOrder", this::confirmOrder);
        on(P + "dishOrder/getPagingListOfDishes", r -> old("", page(r, mine(orders(), me(r)).stream().filter(o -> o.getBooleanValue("paid")).collect(Collectors.toList()))));
        on(P + "dishOrder/getDishesDetail", r -> old("", order(r)));
        on(P + "dishOrder/cancleOrder", r -> change(r, "2,3", 6));
        on(P + "dishOrder/receiptOrder", r -> change(r, "4", 5));
        on(P + "dishOrder/deleteOrder", r -> {
            JSONObject order = order(r);
            if (order.getIntValue("status") < 5) throw new Fail(400, "订单未完成，不能删除");
            orders().remove(order);
            return reply(r, null);
        });
        on("api-ucenter/app-api/address/getDefaultAddress", r -> {
            JSONObject user = me(r);
            JSONObject address = mine(obj("mallBuy").getJSONArray("addresses"), user).stream()
                    .filter(a -> a.getIntValue("isDefault") == 1).findFirst().orElse(null);
            // No default address answers null data, which the app reads as "no address" (ok() would send {}).
            return address == null ? envelope(200, "success", null) : reply(r, address);
        });
    }

    private JSONObject d() {
        return obj("delivery");
    }

    private JSONArray orders() {
        return s.data.getJSONArray("deliveryOrders");
    }

    private JSONObject shop(String shopId) {
        return find(all(d().getJSONArray("shops")), "shopId", shopId, "店铺不存在");
    }

    private JSONObject dish(String dishId) {
        return find(all(d().getJSONArray("dishes")), "dishId", dishId, "菜品不存在");
    }

    private List<JSONObject> shopsNear(Req r, List<JSONObject> shops) {
        return shops.stream().map(shop -> ((JSONObject) shop.clone()).fluentPut("distance",
                        Math.max(0, distance(r.param("latitude"), r.param("longitude"), shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude")))))
                .sorted(Comparator.comparingInt(shop -> shop.getIntValue("distance"))).collect(Collectors.toList());
    }

    private List<JSONObject> cart(JSONObject user, String shopId) {
        return mine(d().getJSONArray("carts"), user).stream().filter(c -> shopId.equals(c.getString("shopId"))).collect(Collectors.toList());
    }

    private static JSONObject dishWithCount(JSONObject dish, int count) {
        return ((JSONObject) dish.clone()).fluentPut("count", count);
    }

    private String menu(Req r) {
        JSONObject user = me(r), shop = shop(need(r, "shopId"));
        List<JSONObject> cart = cart(user, shop.getString("shopId"));
        JSONArray classes = new JSONArray();
        for (JSONObject c : all(d().getJSONArray("classes"))) {
            if (!shop.getString("shopId").equals(c.getString("shopId"))) continue;
            List<JSONObject> dishes = all(d().getJSONArray("dishes")).stream().filter(x -> c.getString("classId").equals(x.getString("classId")))
                    .map(x -> dishWithCount(x, cart.stream().filter(l -> x.getString("dishId").equals(l.getString("dishId")))
                            .mapToInt(l -> l.getIntValue("count")).sum())).collect(Collectors.toList());
            classes.add(new JSONObject(true).fluentPut("classId", c.get("classId")).fluentPut("dishClassName", c.get("dishClassName")).fluentPut("dishList", dishes));
        }
        return old("", classes);
    }

    private String addToCart(Req r) {
        JSONObject user = me(r), dish = dish(need(r, "dishId"));
        boolean add = r.intParam("type", 1) == 1;
        JSONObject line = cart(user, dish.getString("shopId")).stream().filter(l -> dish.getString("dishId").equals(l.getString("dishId"))).findFirst().orElse(null);
        int count = line == null ? 0 : line.getIntValue("count");
        if (add && dish.getIntValue("dishStockType") == 2 && count + 1 > dish.getIntValue("dishStock")) throw new Fail(400, "库存不足");
        count = add ? count + 1 : Math.max(0, count - 1);
        if (line == null && count > 0) {
            d().getJSONArray("carts").add(new JSONObject(true).fluentPut("userId", uid(user)).fluentPut("shopId", dish.getString("shopId"))
                    .fluentPut("dishId", dish.getString("dishId")).fluentPut("count", count));
        } else if (line != null && count == 0) {
            d().getJSONArray("carts").remove(line);
        } else if (line != null) {
            line.put("count", count);
        }
        return old("", String.valueOf(count));
    }

    private String confirmOrder(Req r) {
        JSONObject user = me(r), shop = shop(need(r, "shopId"));
        List<JSONObject> cart = cart(user, shop.getString("shopId"));
        if (cart.isEmpty()) throw new Fail(400, "购物车为空");
        long orderId = s.nextId();
        BigDecimal goodsAmount = BigDecimal.ZERO, boxFee = BigDecimal.ZERO;
        JSONArray goods = new JSONArray();
        for (JSONObject line : cart) {
            JSONObject dish = dish(line.getString("dishId"));
            BigDecimal count = BigDecimal.valueOf(line.getIntValue("count")), lineAmount = dish.getBigDecimal("dishPrice").multiply(count);
            goodsAmount = goodsAmount.add(lineAmount);
            boxFee = boxFee.add(dish.getBigDecimal("boxfee").multiply(count));
            goods.add(new JSONObject(true).fluentPut("orderDishId", s.nextId()).fluentPut("orderId", orderId).fluentPut("userId", uid(user))
                    .fluentPut("dishId", dish.get("dishId")).fluentPut("dishName", dish.get("dishName")).fluentPut("previewImage", dish.get("coverImage"))
                    .fluentPut("dishCount", line.getIntValue("count")).fluentPut("dishPrice", dish.get("dishPrice")).fluentPut("dishRealpay", lineAmount)
                    .fluentPut("postage", dish.get("boxfee")).fluentPut("gmtCreate", now()));
        }
        if (goodsAmount.compareTo(shop.getBigDecimal("lowestMoney")) < 0) throw new Fail(400, "未达到起送价");
        BigDecimal withBox = goodsAmount.add(boxFee), fee = shop.getBigDecimal("fixedFee");
        BigDecimal coupon = all(shop.getJSONArray("couponList")).stream().filter(c -> withBox.compareTo(c.getBigDecimal("couponCondition")) > 0)
                .max(Comparator.comparing(c -> c.getBigDecimal("couponCondition"))).map(c -> c.getBigDecimal("couponVal")).orElse(BigDecimal.ZERO);
        BigDecimal real = withBox.add(fee).subtract(coupon).max(BigDecimal.ZERO);
        orders().add(0, new JSONObject(true).fluentPut("orderId", orderId).fluentPut("orderNo", "D" + orderId).fluentPut("userId", uid(user))
                .fluentPut("shopId", shop.get("shopId")).fluentPut("shopName", shop.get("shopName")).fluentPut("shopLogo", shop.get("shopLogo"))
                .fluentPut("contactPhone", shop.get("contactPhone")).fluentPut("status", 2).fluentPut("orderTime", now()).fluentPut("finishedTime", 0)
                .fluentPut("shipmentFee", fee).fluentPut("couponAmount", coupon.negate()).fluentPut("realAmount", real).fluentPut("paid", false)
                .fluentPut("buyerUsername", r.param("buyerUsername")).fluentPut("mobile", r.param("mobile")).fluentPut("address", r.param("address"))
                .fluentPut("buyerMessage", r.param("buyerMessage")).fluentPut("goodsList", goods));
        d().getJSONArray("carts").removeAll(cart);
        return ok(new JSONObject(true).fluentPut("orderId", orderId).fluentPut("param", trade("deliveryOrders", orderId)));
    }

    private JSONObject order(Req r) {
        return find(mine(orders(), me(r)), "orderId", need(r, "orderId"), "订单不存在");
    }

    /** Moves an order in one of the listed statuses to {@code to}; a finished order gets its time. */
    private String change(Req r, String from, int to) {
        JSONObject order = order(r);
        if (!("," + from + ",").contains("," + order.getIntValue("status") + ",")) throw new Fail(400, "订单状态已改变");
        order.put("status", to);
        if (to >= 5) order.put("finishedTime", now());
        return reply(r, null);
    }
}
