package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Travel (api-tour) and training (api-training) products with banners and their bookings, and the
 * wish wall (api-wish) with likes and comments. State: the "travel", "training" and "wish"
 * sections and the "bookings" list (data-travel.json). Booking status: 1 unpaid, 2 paid (through
 * the services gateway); type 0 travel, 1 training.
 */
public class TravelHandler extends SvcArea {
    private static final String TOUR = "api-tour/app-api/", TRAIN = "api-training/app-api/", WISH = "api-wish/app-api/";

    @Override
    protected void routes() {
        on(TOUR + "tourHome/getBannerAndRecomend", r -> old("", new JSONObject(true).fluentPut("banner", obj("travel").get("banners"))
                .fluentPut("recommen", obj("travel").get("recommends"))));
        on(TOUR + "tourProduct/getTourProduct", r -> old("", page(r, products("travel"))));
        on(TOUR + "tourProduct/getProductDetail", r -> reply(r, product("travel", need(r, "productId"))));
        on(TOUR + "tourProduct/travel_info.html", r -> {
            JSONObject product = product("travel", need(r, "proId"));
            return "<html><head><title>" + product.getString("productName") + "</title></head><body><p>" + product.getString("productDesc")
                    + "</p><a href=\"http://www.company.example/\">立即预订</a></body></html>";
        });
        on(TOUR + "order/generateOrder", r -> book(r, 0, "travel"));
        on(TOUR + "order/getOrderPayParams", this::payParams);
        on(TRAIN + "trainHome/getBannerList", r -> old("", obj("training").get("banners")));
        on(TRAIN + "trainProduct/getTrainProduct", r -> old("", page(r, products("training"))));
        on(TRAIN + "trainProduct/getProductDetail", r -> reply(r, product("training", need(r, "productId"))));
        on(TRAIN + "trainProduct/education_info.html", r -> {
            JSONObject product = product("training", need(r, "proId"));
            // the old client parses data once more as JSON: the page travels as a JSON string
            return old("", JSON.toJSONString("<html><head><title>" + product.getString("productName") + "</title></head><body><p>"
                    + product.getString("productDesc") + "</p></body></html>"));
        });
        on(TRAIN + "order/generateOrder", r -> book(r, 1, "training"));
        on(TRAIN + "order/getOrderPayParams", this::payParams);
        on(WISH + "wish/getWishList", r -> {
            me(r);
            return old("", page(r, all(wishes()).stream().map(w -> new JSONObject(true).fluentPut("wishId", w.get("wishId"))
                    .fluentPut("nickName", author(w).get("nickName")).fluentPut("headPhoto", author(w).get("headPhoto"))
                    .fluentPut("title", w.get("title")).fluentPut("publishTime", w.get("publishTime"))).collect(Collectors.toList())));
        });
        on(WISH + "wish/publishWish", r -> {
            JSONObject user = me(r);
            String title = need(r, "title"), content = need(r, "content");
            wishes().add(0, new JSONObject(true).fluentPut("wishId", s.nextId()).fluentPut("userId", uid(user)).fluentPut("title", title)
                    .fluentPut("content", content).fluentPut("publishTime", now()).fluentPut("praise", new JSONArray()));
            return old("发布成功", null);
        });
        on(WISH + "wish/gethWishInfo", r -> {
            JSONObject user = me(r), w = wish(r);
            return old("", new JSONObject(true).fluentPut("userId", w.get("userId")).fluentPut("nickName", author(w).get("nickName"))
                    .fluentPut("headPhoto", author(w).get("headPhoto")).fluentPut("title", w.get("title")).fluentPut("content", w.get("content"))
                    .fluentPut("praiseNum", w.getJSONArray("praise").size()).fluentPut("isPraise", w.getJSONArray("praise").contains(uid(user)) ? 1 : 0));
        });
        on(WISH + "wish/praiseWish", r -> {
            JSONObject user = me(r), w = wish(r);
            if (w.getJSONArray("praise").contains(uid(user))) throw new Fail(400, "已经点过赞了");
            w.getJSONArray("praise").add(uid(user));
            return old("点赞成功", null);
        });
        on(WISH + "comment/getWishCommentList", r -> {
            me(r);
            String wishId = wish(r).getString("wishId");
            return old("", page(r, all(obj("wish").getJSONArray("comments")).stream().filter(c -> wishId.equals(c.getString("wishId")))
                    .map(c -> new JSONObject(true).fluentPut("wcUserId", c.get("userId")).fluentPut("nickName", author(c).get("nickName"))
                            .fluentPut("content", c.get("content")).fluentPut("gmtCreate", c.get("gmtCreate"))).collect(Collectors.toList())));
        });
        on(WISH + "comment/publishWishComment", r -> {
            JSONObject user = me(r), w = wish(r);
            obj("wish").getJSONArray("comments").add(0, new JSONObject(true).fluentPut("commentId", s.nextId()).fluentPut("wishId", w.get("wishId"))
                    .fluentPut("userId", uid(user)).fluentPut("content", need(r, "content")).fluentPut("gmtCreate", now()));
            return old("评论成功", null);
        });
    }

    private List<JSONObject> products(String area) {
        return all(obj(area).getJSONArray("products"));
    }

    private JSONObject product(String area, String productId) {
        return find(products(area), "productId", productId, "产品不存在");
    }

    private JSONArray wishes() {
        return obj("wish").getJSONArray("wishes");
    }

    private JSONObject wish(Req r) {
        return find(all(wishes()), "wishId", need(r, "wishId"), "心愿不存在");
    }

    private JSONObject author(JSONObject o) {
        return all(list("users")).stream().filter(u -> uid(o).equals(uid(u))).findFirst().orElse(new JSONObject());
    }

    /** A booking of a product for a day, unpaid until paid through the gateway. */
    private String book(Req r, int type, String area) {
        JSONObject user = me(r), product = product(area, need(r, "productId"));
        int count = Math.max(1, r.intParam("goodsCount", 1));
        long orderId = s.nextId();
        s.data.getJSONArray("bookings").add(0, new JSONObject(true).fluentPut("orderId", orderId).fluentPut("userId", uid(user)).fluentPut("type", type)
                .fluentPut("productId", product.get("productId")).fluentPut("productName", product.get("productName")).fluentPut("goodsCount", count)
                .fluentPut("goTime", Long.parseLong(need(r, "goTime"))).fluentPut("contactName", need(r, "contactName"))
                .fluentPut("contactMobile", need(r, "contactMobile")).fluentPut("contactEmail", r.param("contactEmail"))
                .fluentPut("contactDesc", r.param("contactDesc")).fluentPut("realAmount", product.getBigDecimal("productPrice").multiply(BigDecimal.valueOf(count)))
                .fluentPut("status", 1).fluentPut("paidStatus", 2).fluentPut("paid", false).fluentPut("gmtCreate", now()));
        return ok(new JSONObject(true).fluentPut("orderId", String.valueOf(orderId)).fluentPut("payParam", ""));
    }

    private String payParams(Req r) {
        JSONObject user = me(r);
        List<JSONObject> mine = mine(s.data.getJSONArray("bookings"), user);
        JSONArray ids = JSON.parseArray(need(r, "orderIds"));
        for (Object id : ids) {
            if (find(mine, "orderId", String.valueOf(id), "订单不存在").getBooleanValue("paid")) throw new Fail(400, "订单已支付");
        }
        return ok(new JSONObject().fluentPut("laipay", trade("bookings", ids.toArray())));
    }
}
