package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Medical examinations (api-medical, and api-base banners): centres with position, photos,
 * categories and packages; searches kept per user; bookings per user. State: the "medical" section
 * and the "medicalOrders" list (data-medical.json). Booking status (MedicalOrderStatus): 0 unpaid,
 * 1 unused (once paid through the services gateway), 2 used, 3 refunded, 4 refunding (cancelled).
 */
public class MedicalHandler extends SvcArea {
    private static final String P = "api-medical/app-api/";

    @Override
    protected void routes() {
        on("api-base/app-api/base/getBannerList", r -> old("", all(m().getJSONArray("banners")).stream()
                .filter(b -> need(r, "bizModule").equals(b.getString("bizModule"))).collect(Collectors.toList())));
        on(P + "medical/nearbyShop", this::nearby);
        on(P + "UserSearchRecord/getUserSearchRecord", r -> old("", mine(m().getJSONArray("searches"), me(r))));
        on(P + "UserSearchRecord/removeUserSearchRecord", r -> {
            JSONObject user = me(r);
            m().getJSONArray("searches").removeIf(x -> uid(user).equals(uid((JSONObject) x)));
            return old("删除成功", null);
        });
        on(P + "medical/getShopIndex", r -> old("", shopDetail(shop(need(r, "shopId")))));
        on(P + "medical/getMedicalCategory", r -> {
            String shopId = shop(need(r, "shopId")).getString("shopId");
            return old("", all(m().getJSONArray("categories")).stream().filter(c -> shopId.equals(c.getString("shopId"))).collect(Collectors.toList()));
        });
        on(P + "medical/getMedicalProductList", r -> old("", page(r, all(m().getJSONArray("products")).stream()
                .filter(p -> need(r, "cateId").equals(p.getString("cateId"))).collect(Collectors.toList()))));
        on(P + "medical/getCustomerServiceTimId", r -> {
            me(r);
            return old(m().getString("customerServiceTimId"), null);
        });
        on(P + "medical/getProductDetail", r -> reply(r, product(need(r, "productId"))));
        on(P + "medical/health_info.html", r -> {
            JSONObject product = product(need(r, "proId"));
            return "<html><head><title>" + product.getString("productName") + "</title></head><body><h1>" + product.getString("productName")
                    + "</h1><p>￥" + product.getString("productPrice") + "</p></body></html>";
        });
        on(P + "medicalOrder/confirmOrder", this::confirmOrder);
        on(P + "medicalOrder/getOrderList", r -> old("", page(r, mine(orders(), me(r)))));
        on(P + "medicalOrder/getOrderDetail", r -> old("", detail(order(r))));
        on(P + "medicalOrder/cancelOrder", r -> {
            JSONObject order = order(r);
            if (order.getIntValue("status") != 1) throw new Fail(400, "该预约不能取消");
            order.put("status", 4);
            return old("取消成功", null);
        });
    }

    private JSONObject m() {
        return obj("medical");
    }

    private JSONArray orders() {
        return s.data.getJSONArray("medicalOrders");
    }

    private JSONObject shop(String shopId) {
        return find(all(m().getJSONArray("shops")), "shopId", shopId, "体检中心不存在");
    }

    private JSONObject product(String productId) {
        return find(all(m().getJSONArray("products")), "productId", productId, "套餐不存在");
    }

    private JSONObject order(Req r) {
        return find(mine(orders(), me(r)), "orderId", need(r, "orderId"), "预约不存在");
    }

    /** Centres of the city (when given; an area code matches the centres of its city, the first 4 digits) matching the keyword (recorded as a search), nearest first, each with its first package. */
    private String nearby(Req r) {
        JSONObject user = me(r);
        String city = r.param("cityCode"), key = r.param("keyWord");
        if (key != null && !key.trim().isEmpty()) {
            JSONArray searches = m().getJSONArray("searches");
            searches.removeIf(x -> uid(user).equals(uid((JSONObject) x)) && key.trim().equals(((JSONObject) x).getString("searchContent")));
            searches.add(0, new JSONObject(true).fluentPut("userId", uid(user)).fluentPut("searchContent", key.trim()));
        }
        List<JSONObject> shops = all(m().getJSONArray("shops")).stream()
                .filter(x -> city == null || city.length() < 4 || x.getString("cityCode").startsWith(city.substring(0, 4)))
                .filter(x -> key == null || key.trim().isEmpty() || x.getString("shopName").contains(key.trim()) || x.getString("address").contains(key.trim()))
                .map(x -> {
                    JSONObject first = all(m().getJSONArray("products")).stream().filter(p -> x.getString("shopId").equals(p.getString("shopId"))).findFirst().orElse(new JSONObject());
                    return new JSONObject(true).fluentPut("shopId", x.get("shopId")).fluentPut("shopName", x.get("shopName")).fluentPut("shopLogo", x.get("shopLogo"))
                            .fluentPut("address", x.get("address")).fluentPut("cityCode", x.get("cityCode"))
                            .fluentPut("distance", Math.max(0, distance(r.param("latitude"), r.param("longitude"), x.getDoubleValue("latitude"), x.getDoubleValue("longitude"))))
                            .fluentPut("productName", first.get("productName")).fluentPut("productPrice", first.get("productPrice"));
                })
                .sorted(Comparator.comparingInt(x -> x.getIntValue("distance"))).collect(Collectors.toList());
        return old("", page(r, shops));
    }

    private static JSONObject shopDetail(JSONObject shop) {
        JSONArray images = new JSONArray();
        for (Object url : shop.getJSONArray("images")) images.add(new JSONObject().fluentPut("imageUrl", url));
        return new JSONObject(true).fluentPut("shopId", shop.get("shopId")).fluentPut("shopName", shop.get("shopName")).fluentPut("address", shop.get("address"))
                .fluentPut("contactPhone", shop.get("contactPhone")).fluentPut("latitude", shop.getString("latitude")).fluentPut("longitude", shop.getString("longitude"))
                .fluentPut("imageNum", images.size()).fluentPut("imagesList", images);
    }

    private String confirmOrder(Req r) {
        JSONObject user = me(r), product = product(need(r, "proId")), shop = shop(product.getString("shopId"));
        need(r, "buyerUsername");
        need(r, "mobile");
        long orderId = s.nextId();
        orders().add(0, new JSONObject(true).fluentPut("orderId", orderId).fluentPut("orderNo", "ME" + orderId).fluentPut("userId", uid(user))
                .fluentPut("status", 0).fluentPut("paidStatus", 1).fluentPut("paid", false).fluentPut("shopId", shop.get("shopId"))
                .fluentPut("shopName", shop.get("shopName")).fluentPut("productId", product.get("productId")).fluentPut("productName", product.get("productName"))
                .fluentPut("previewImage", product.get("previewImage")).fluentPut("productRealpay", product.get("productPrice"))
                .fluentPut("realAmount", product.get("productPrice")).fluentPut("coupon", "8" + (100000000L + orderId))
                .fluentPut("goodsTime", Long.parseLong(need(r, "goodsTime"))).fluentPut("gmtCreate", now())
                .fluentPut("buyerUsername", r.param("buyerUsername")).fluentPut("mobile", r.param("mobile"))
                .fluentPut("email", r.param("email")).fluentPut("buyerMessage", r.param("buyerMessage")));
        return ok(new JSONObject(true).fluentPut("orderId", String.valueOf(orderId)).fluentPut("payParam", trade("medicalOrders", orderId)));
    }

    private JSONObject detail(JSONObject order) {
        JSONObject shop = shop(order.getString("shopId"));
        return new JSONObject(true)
                .fluentPut("order", new JSONObject(true).fluentPut("orderId", order.get("orderId")).fluentPut("orderNo", order.get("orderNo"))
                        .fluentPut("coupon", order.get("coupon")).fluentPut("status", order.get("status")).fluentPut("goodsTime", order.get("goodsTime"))
                        .fluentPut("gmtCreate", order.get("gmtCreate")))
                .fluentPut("shop", new JSONObject(true).fluentPut("shopName", shop.get("shopName")).fluentPut("address", shop.get("address"))
                        .fluentPut("contactPhone", shop.get("contactPhone")).fluentPut("latitude", shop.get("latitude")).fluentPut("longitude", shop.get("longitude")))
                .fluentPut("goods", new JSONObject(true).fluentPut("productId", order.get("productId")).fluentPut("productName", order.get("productName"))
                        .fluentPut("previewImage", order.get("previewImage")).fluentPut("productRealpay", order.get("productRealpay")));
    }
}
