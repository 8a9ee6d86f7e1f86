/*
 * Keeps the cart, orders, refunds, addresses and balance account as JSON in the mallBuy section,
 * and reads goods and shops from the browsing lists. A purchase starts in confirmOrder, which
 * creates one unpaid order per shop. The newer page then gets a trade number that maps to those
 * order ids, while the older page gets the ids and calls orderPayParams for the trade. The gateway
 * looks up the trade and checks the pay password for the laipay channel. When the balance covers
 * the amount due, or mallBuy.paid is set, it moves each unpaid order to status 2 and debits the
 * balance. Most order and refund endpoints check the current status before changing it and throw a
 * Fail when it does not match.
 */
package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Mall buying (api-mall shopping/order/freight/userAddress, api-laipay account and pay gateway):
 * cart, orders, refunds, ratings, delivery addresses, the laipay account and pay password. State:
 * the "mallBuy" section; goods, shops and goods comments are read from the mall browsing sections.
 * A shop's freight is mallBuy.freight, none from its postageAmount on; with a shipTo list it ships
 * only to those provinces.
 * Order status: 1 unpaid, 2 to ship, 3 shipped, 4 done, 5 cancelled. Goods line status: 1 normal,
 * 3 refund open, 6 refund closed. Refund status: 1 applied, 2 return goods, 3 returned, 7 refunded,
 * 8 cancelled. The gateway answers unpaid unless test code sets mallBuy.paid.
 */
public class OrderHandler extends SvcArea {
    private static final long DAY = 24L * 3600 * 1000;
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void routes() {
        on("shopping/addGoodsToCart", this::addToCart);
        on("shopping/getCartByGroup", this::cart);
        on("shopping/updateShopCarCount", this::updateCount);
        on("shopping/removeFromCart", this::removeFromCart);
        on("goods/getGoodsPriceAndStockByGroupId", this::priceAndStock);
        on("goods/batchJudgeGoodsIsSale", this::judgeIsSale);
        on("common/getUserLike", this::userLike);
        on("freight/calculateShipping2", this::freight);
        on("order/v2/confirmOrder", r -> confirmOrder(r, false));
        on("order/v2/getOrderPayParams", this::orderPayParams);
        // the older confirm page (MakeSureOrderActivity) gets the orders' ids and sends them on as orderIds
        on("order/confirmOrder", r -> confirmOrder(r, true));
        on("order/getOrderPayParams", this::orderPayParams);
        on("order/getPagingListOfOrder", this::orderList);
        on("order/getOrderDetailById", r -> ok(order(r)));
        on("order/cancelOrderById", r -> change(r, 1, o -> o.fluentPut("status", 5).put("closeExplain", need(r, "cancelExplain"))));
        on("order/remindOrderById", r -> change(r, 2, o -> o.put("isRemind", 1)));
        on("order/confimOrderById", r -> change(r, 3, o -> o.fluentPut("status", 4).put("finishedTime", now())));
        on("order/extendReceiving", this::extend);
        on("order/deleteOrderById", this::deleteOrder);
        on("LogisticsController/getLogisticsByOrderNo", this::express);
        on("order/rateOrder", this::rate);
        on("order/getAvailableAmountOfApplication", r -> ok(available(line(r, need(r, "ogId")))));
        on("order/applyRefund", this::applyRefund);
        on("order/getGoodsAfterDetail", this::refundEdit);
        on("order/refundDetails", this::refundDetail);
        on("order/cancelRefund", this::cancelRefund);
        on("order/viewNegotiationRecord", this::negotiation);
        on("order/buyerReturn", this::buyerReturn);
        on("userAddress/updateAddress", this::updateAddress);
        on("userAddress/getAddressList", r -> old("", myAddresses(r)));
        on("userAddress/getAddressDetail", r -> old("", address(r, need(r, "addressId"))));
        on("userAddress/deleteAddress", r -> {
            mall().getJSONArray("addresses").remove(address(r, need(r, "addressId")));
            return old("删除成功", null);
        });
        on("userAddress/setDefaultAddress", this::setDefault);
        on("userAddress/getDefaultAddress", this::defaultAddress);
        on("userAddress/getCityCodeListByparentId", r -> old("", mall().getJSONArray("regions").stream()
                .filter(c -> need(r, "parentId").equals(((JSONObject) c).getString("baseParentid"))).collect(Collectors.toList())));
        on("account/getLaipayStatus", r -> ok(new JSONObject().fluentPut("laipayStatus", me(r).getIntValue("laipayStatus"))
                .fluentPut("balance", account(r).getBigDecimal("balance"))));
        on("account/getLaipayAccountFund", this::fund);
        on("account/getLaipayBalanceRecord", this::records);
        on("account/getModifyPayPwdValidateCode", this::payPwdCode);
        on("account/validateModifyPayPwd", r -> {
            checkCode(r, false);
            return old("验证成功", null);
        });
        on("account/modifyPayPwd", this::modifyPayPwd);
        on("pay/v2/gateway", this::gateway);
    }

    // ---- state

    private JSONObject mall() {
        return obj("mallBuy");
    }

    // ---- goods and shops of the mall browsing sections

    private JSONObject goods(String goodsId) {
        for (Object g : list("goods")) {
            if (goodsId.equals(((JSONObject) g).getString("goodsId"))) return (JSONObject) g;
        }
        return null;
    }

    /** The goods' spec group (price, stock, title); a goods without specs is its own group. */
    private static JSONObject group(JSONObject goods, String groupId) {
        if (goods == null) return null;
        JSONArray groups = goods.getJSONArray("groups");
        if (groups == null || groups.isEmpty()) return groupId == null || groupId.isEmpty() || groupId.equals(goods.getString("goodsId")) ? goods : null;
        for (Object o : groups) {
            if (String.valueOf(groupId).equals(((JSONObject) o).getString("groupId"))) return (JSONObject) o;
        }
        return null;
    }

    private static boolean onSale(JSONObject goods, JSONObject group, int count) {
        return goods != null && group != null && goods.getIntValue("goodsStatus") == 1 && group.getIntValue("stock") >= Math.max(count, 1);
    }

    private JSONObject shop(String shopId) {
        for (Object s : list("shops")) {
            if (shopId.equals(((JSONObject) s).getString("shopId"))) return (JSONObject) s;
        }
        throw new Fail(400, "店铺不存在");
    }

    /** The amount from which a shop ships free, or -1 when it never does. */
    private String postageRule(String shopId) {
        String rule = shop(shopId).getString("postageAmount");
        return rule == null || rule.isEmpty() ? "-1" : rule;
    }

    // ---- cart

    private String addToCart(Req r) {
        JSONObject user = me(r), goods = goods(need(r, "goodsId"));
        String groupId = r.param("groupId") == null ? "" : r.param("groupId");
        int count = r.intParam("count", 1);
        JSONObject group = group(goods, groupId);
        if (count < 1 || !onSale(goods, group, count)) throw new Fail(400, "商品库存不足或已下架");
        for (JSONObject c : mine(mall().getJSONArray("cart"), user)) {
            if (c.getString("goodsId").equals(goods.getString("goodsId")) && c.getString("groupId").equals(groupId)) {
                c.put("count", Math.min(c.getIntValue("count") + count, group.getIntValue("stock")));
                return ok(null);
            }
        }
        mall().getJSONArray("cart").add(new JSONObject(true).fluentPut("carId", s.nextId()).fluentPut("userId", uid(user))
                .fluentPut("goodsId", goods.getString("goodsId")).fluentPut("groupId", groupId).fluentPut("count", count));
        return ok(null);
    }

    /** A cart line or order line as OrderGoodsBean; goodsStatus 1 when it can be bought. */
    private JSONObject goodsLine(String goodsId, String groupId, int count) {
        JSONObject goods = goods(goodsId), group = group(goods, groupId), b = new JSONObject(true);
        b.fluentPut("goodsId", goodsId).fluentPut("groupId", groupId).fluentPut("count", count)
                .fluentPut("goodsStatus", onSale(goods, group, count) ? 1 : -1);
        if (goods != null) {
            b.fluentPut("shopId", goods.getLong("shopId")).fluentPut("goodsName", goods.getString("goodsName"))
                    .fluentPut("previewImage", goods.getString("previewImage")).fluentPut("goodsDesc", goods.getString("goodsDesc"));
        }
        if (group != null) {
            b.fluentPut("specTitle", group == goods ? "" : group.getString("specTitle")).fluentPut("specPrice", group.getString("price"))
                    .fluentPut("goodsPrice", group.getString("price")).fluentPut("specStock", group.getIntValue("stock"))
                    .fluentPut("goodsStock", group.getIntValue("stock"));
        }
        return b;
    }

    private String cart(Req r) {
        JSONArray valid = new JSONArray(), invalid = new JSONArray();
        for (JSONObject c : mine(mall().getJSONArray("cart"), me(r))) {
            JSONObject line = goodsLine(c.getString("goodsId"), c.getString("groupId"), c.getIntValue("count")).fluentPut("carId", c.getLong("carId"));
            if (line.getIntValue("goodsStatus") != 1) {
                invalid.add(line);
                continue;
            }
            String shopId = line.getString("shopId");
            JSONObject shop = valid.stream().map(o -> (JSONObject) o).filter(o -> shopId.equals(o.getString("shopId"))).findFirst().orElse(null);
            if (shop == null) {
                shop = new JSONObject(true).fluentPut("shopId", line.getLong("shopId")).fluentPut("shopName", shop(shopId).getString("shopName"))
                        .fluentPut("postageRule", postageRule(shopId)).fluentPut("goodsInfoList", new JSONArray());
                valid.add(shop);
            }
            shop.getJSONArray("goodsInfoList").add(line);
        }
        return ok(new JSONObject(true).fluentPut("validGoods", valid).fluentPut("invalidGoods", invalid));
    }

    private JSONObject cartLine(Req r, String carId) {
        return find(mine(mall().getJSONArray("cart"), me(r)), "carId", carId, "购物车中没有该商品");
    }

    private String updateCount(Req r) {
        JSONObject c = cartLine(r, need(r, "carId"));
        int count = r.intParam("count", 0);
        JSONObject goods = goods(c.getString("goodsId"));
        if (count < 1 || !onSale(goods, group(goods, c.getString("groupId")), count)) throw new Fail(400, "库存不足");
        c.put("count", count);
        return ok(null);
    }

    private String removeFromCart(Req r) {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : need(r, "carIds").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) lines.add(cartLine(r, id));
        }
        mall().getJSONArray("cart").removeAll(lines);
        return ok(null);
    }

    private String priceAndStock(Req r) {
        String groupId = need(r, "groupId");
        int num = r.intParam("num", 1);
        for (Object o : list("goods")) {
            JSONObject goods = (JSONObject) o, group = group(goods, groupId);
            if (group != null) {
                // the app keeps totalPrice as the spec's unit price and multiplies it by the count itself
                return ok(new JSONObject(true).fluentPut("isSale", onSale(goods, group, num) ? 1 : 0).fluentPut("totalPrice", group.getString("price")));
            }
        }
        throw new Fail(400, "商品不存在");
    }

    private String judgeIsSale(Req r) {
        JSONArray invalid = new JSONArray();
        for (Object o : JSON.parseArray(need(r, "dataList"))) {
            JSONObject q = (JSONObject) o, goods = goods(q.getString("goodsId"));
            if (!onSale(goods, group(goods, q.getString("groupId")), q.getIntValue("count"))) {
                invalid.add(goodsLine(q.getString("goodsId"), q.getString("groupId"), q.getIntValue("count")));
            }
        }
        return ok(invalid);
    }

    /** Goods on sale that are not in the user's cart. */
    private String userLike(Req r) {
        List<String> inCart = mine(mall().getJSONArray("cart"), me(r)).stream().map(c -> c.getString("goodsId")).collect(Collectors.toList());
        List<JSONObject> like = list("goods").stream().map(o -> (JSONObject) o)
                .filter(g -> g.getIntValue("goodsStatus") == 1 && !inCart.contains(g.getString("goodsId")))
                .map(g -> new JSONObject(true).fluentPut("goodsId", g.getLong("goodsId")).fluentPut("goodsName", g.getString("goodsName"))
                        .fluentPut("previewImage", g.getString("previewImage")).fluentPut("goodsPrice", minPrice(g)))
                .collect(Collectors.toList());
        return ok(page(r, like));
    }

    private static String minPrice(JSONObject goods) {
        JSONArray groups = goods.getJSONArray("groups");
        if (groups == null || groups.isEmpty()) return goods.getString("price");
        return groups.stream().map(o -> new BigDecimal(((JSONObject) o).getString("price"))).min(BigDecimal::compareTo).get().toPlainString();
    }

    // ---- confirm and freight

    /** A shop's freight (mallBuy.freight) for goods worth amount, none from its postageAmount on. */
    private BigDecimal freightOf(String shopId, BigDecimal amount) {
        String rule = postageRule(shopId);
        BigDecimal fee = mall().getJSONObject("freight").getBigDecimal(shopId) == null ? BigDecimal.ZERO : mall().getJSONObject("freight").getBigDecimal(shopId);
        return !"-1".equals(rule) && amount.compareTo(new BigDecimal(rule)) >= 0 ? BigDecimal.ZERO : fee;
    }

    private BigDecimal amountOf(JSONArray goodsList, String idKey, String countKey) {
        BigDecimal amount = BigDecimal.ZERO;
        for (Object o : goodsList) {
            JSONObject q = (JSONObject) o, goods = goods(q.getString(idKey)), group = group(goods, q.getString("groupId"));
            if (group != null) amount = amount.add(new BigDecimal(group.getString("price")).multiply(new BigDecimal(q.getString(countKey))));
        }
        return amount;
    }

    private String freight(Req r) {
        JSONObject user = me(r);
        JSONArray out = new JSONArray();
        for (Object o : JSON.parseArray(need(r, "listData"))) {
            JSONObject q = (JSONObject) o;
            // flag 0: the shop ships only to the provinces of its shipTo, and not to the address's
            JSONArray shipTo = shop(q.getString("shopId")).getJSONArray("shipTo");
            boolean ships = shipTo == null || shipTo.contains(address(user, q.getString("addressId")).getString("provinceCode"));
            JSONArray goodsFee = new JSONArray();
            for (Object g : q.getJSONArray("dataList")) {
                BigDecimal amount = amountOf(new JSONArray().fluentAdd(g), "goodsId", "goodsNum");
                goodsFee.add(new JSONObject(true).fluentPut("goodsId", ((JSONObject) g).getString("goodsId"))
                        .fluentPut("singleFreightFee", freightOf(q.getString("shopId"), amount).toPlainString()).fluentPut("flag", ships ? "1" : "0"));
            }
            out.add(new JSONObject(true).fluentPut("shopId", q.getString("shopId"))
                    .fluentPut("totalFreightFee", freightOf(q.getString("shopId"), amountOf(q.getJSONArray("dataList"), "goodsId", "goodsNum")).toPlainString())
                    .fluentPut("goodsFreightFeeList", goodsFee));
        }
        return ok(out);
    }

    /** Makes one unpaid order per shop when every goods can be bought (else only the error goods); the older page gets the orders' ids. */
    private String confirmOrder(Req r, boolean older) {
        JSONObject user = me(r), address = address(user, need(r, "addressId"));
        JSONArray shops = JSON.parseArray(need(r, "orderList")), errorGoods = new JSONArray();
        for (Object o : shops) {
            for (Object g : ((JSONObject) o).getJSONArray("goodsList")) {
                JSONObject q = (JSONObject) g, goods = goods(q.getString("goodsId"));
                if (!onSale(goods, group(goods, q.getString("groupId")), q.getIntValue("goodsCount"))) {
                    JSONObject line = goodsLine(q.getString("goodsId"), q.getString("groupId"), q.getIntValue("goodsCount"));
                    errorGoods.add(line.fluentPut("goodsCount", q.getString("goodsCount")));
                }
            }
        }
        if (!errorGoods.isEmpty() || shops.isEmpty()) {
            if (older) throw new Fail(400, "商品库存不足或已下架");
            return ok(new JSONObject(true).fluentPut("payParam", "").fluentPut("errorGoods", errorGoods));
        }
        JSONArray orderIds = new JSONArray();
        for (Object o : shops) {
            JSONObject q = (JSONObject) o, order = newOrder(user, address, q);
            mall().getJSONArray("orders").add(0, order);
            orderIds.add(order.getString("orderId"));
            String carIds = "," + (q.getJSONArray("carId") == null ? "" : q.getJSONArray("carId").stream().map(String::valueOf).collect(Collectors.joining(","))) + ",";
            mall().getJSONArray("cart").removeIf(c -> uid(user).equals(uid((JSONObject) c)) && carIds.contains("," + ((JSONObject) c).getString("carId") + ","));
        }
        return older ? ok(orderIds) : ok(new JSONObject(true).fluentPut("payParam", trade(orderIds)).fluentPut("errorGoods", errorGoods));
    }

    private JSONObject newOrder(JSONObject user, JSONObject address, JSONObject q) {
        String orderId = String.valueOf(s.nextId()), shopId = q.getString("shopId");
        JSONArray lines = new JSONArray();
        for (Object g : q.getJSONArray("goodsList")) {
            JSONObject item = (JSONObject) g, line = goodsLine(item.getString("goodsId"), item.getString("groupId"), item.getIntValue("goodsCount"));
            lines.add(line.fluentPut("ogId", String.valueOf(s.nextId())).fluentPut("orderId", orderId).fluentPut("status", 1)
                    .fluentPut("goodsRealpay", new BigDecimal(line.getString("goodsPrice")).multiply(BigDecimal.valueOf(line.getIntValue("count"))).toPlainString()));
        }
        BigDecimal amount = amountOf(q.getJSONArray("goodsList"), "goodsId", "goodsCount"), fee = freightOf(shopId, amount);
        return new JSONObject(true).fluentPut("orderId", orderId).fluentPut("orderNo", "M" + now() + orderId).fluentPut("userId", uid(user))
                .fluentPut("status", 1).fluentPut("shopId", shopId).fluentPut("shopName", shop(shopId).getString("shopName"))
                .fluentPut("goodsAmount", amount.toPlainString()).fluentPut("shipmentFee", fee.toPlainString())
                .fluentPut("realAmount", amount.add(fee).toPlainString()).fluentPut("buyerMessage", q.getString("buyerMessage"))
                .fluentPut("consignee", address.getString("consignee")).fluentPut("mobile", address.getString("mobile"))
                .fluentPut("address", address.getString("address")).fluentPut("orderTime", now())
                .fluentPut("isRemind", 0).fluentPut("isExtend", 0).fluentPut("isComment", 0).fluentPut("isAfterSale", 0)
                .fluentPut("orderGoods", lines).fluentPut("payDetail", new JSONArray()).fluentPut("goodsPackageList", new JSONArray());
    }

    /** A pay trade for these orders; its number is the pay parameter the gateway takes. */
    private String trade(JSONArray orderIds) {
        String tradeNo = "T" + s.nextId();
        mall().getJSONObject("trades").put(tradeNo, orderIds);
        return tradeNo;
    }

    private String orderPayParams(Req r) {
        JSONArray ids = new JSONArray();
        for (Object id : JSON.parseArray(need(r, "orderIds"))) {
            JSONObject order = order(r, String.valueOf(id));
            if (order.getIntValue("status") != 1) throw new Fail(400, "订单状态已改变");
            ids.add(order.getString("orderId"));
        }
        return ok(new JSONObject().fluentPut("laipay", trade(ids)));
    }

    // ---- orders

    private List<JSONObject> myOrders(Req r) {
        return mine(mall().getJSONArray("orders"), me(r));
    }

    private JSONObject order(Req r) {
        return order(r, need(r, "orderId"));
    }

    private JSONObject order(Req r, String orderId) {
        return find(myOrders(r), "orderId", orderId, "订单不存在");
    }

    private String orderList(Req r) {
        int status = r.intParam("status", 0);
        Predicate<JSONObject> in = o -> status == 0 || o.getIntValue("status") == status && (status != 4 || o.getIntValue("isComment") == 0);
        return ok(page(r, myOrders(r).stream().filter(in).collect(Collectors.toList())));
    }

    private interface Change {
        void apply(JSONObject order);
    }

    private String change(Req r, int status, Change change) {
        JSONObject order = order(r);
        if (order.getIntValue("status") != status) throw new Fail(400, "订单状态已改变");
        change.apply(order);
        return ok(null);
    }

    private String extend(Req r) {
        return change(r, 3, o -> {
            if (o.getIntValue("isExtend") == 1) throw new Fail(400, "已延长过收货时间");
            o.fluentPut("isExtend", 1).put("extendAutoFinishTime", o.getLongValue("autoFinishTime") + 3 * DAY);
        });
    }

    private String deleteOrder(Req r) {
        JSONObject order = order(r);
        if (order.getIntValue("status") < 4) throw new Fail(400, "该订单不能删除");
        mall().getJSONArray("orders").remove(order);
        return ok(null);
    }

    private String express(Req r) {
        JSONObject order = find(myOrders(r), "orderNo", need(r, "orderNo"), "订单不存在");
        if (order.getIntValue("status") < 3) throw new Fail(400, "暂无物流信息");
        JSONObject express = order.getJSONObject("express");
        return old("", express != null ? express : new JSONObject(true).fluentPut("flag", 2).fluentPut("packageList", order.getJSONArray("goodsPackageList")));
    }

    /** The order's goods get the ratings (shown with the goods' comments) and the order is rated. */
    private String rate(Req r) {
        JSONObject user = me(r), order = order(r);
        if (order.getIntValue("status") != 4 || order.getIntValue("isComment") != 0) throw new Fail(400, "该订单不能评价");
        for (Object o : JSON.parseArray(need(r, "comments"))) {
            JSONObject c = (JSONObject) o;
            int length = c.getString("content") == null ? 0 : c.getString("content").length();
            if (length < 5 || length > 200) throw new Fail(400, "评价内容为5-200个字");
            JSONArray images = c.getJSONArray("commentImageList") == null ? new JSONArray() : c.getJSONArray("commentImageList");
            list("goodsComments").add(0, new JSONObject(true).fluentPut("commentId", String.valueOf(s.nextId()))
                    .fluentPut("goodsId", c.getString("goodsId")).fluentPut("orderId", order.getString("orderId"))
                    .fluentPut("userId", uid(user)).fluentPut("isAnonymous", c.getIntValue("isAnonymous"))
                    .fluentPut("commentTag", c.getIntValue("commentTag")).fluentPut("content", c.getString("content"))
                    .fluentPut("specTitle", c.getString("specTitle")).fluentPut("images", images).fluentPut("gmtCreate", now()));
        }
        order.put("isComment", 1);
        return old("评价成功", null);
    }

    // ---- refunds

    private JSONObject line(JSONObject order, String goodsId, String groupId) {
        for (Object l : order.getJSONArray("orderGoods")) {
            JSONObject line = (JSONObject) l;
            if (line.getString("goodsId").equals(goodsId) && String.valueOf(line.getString("groupId")).equals(String.valueOf(groupId))) return line;
        }
        throw new Fail(400, "订单商品不存在");
    }

    private JSONObject orderOf(JSONObject line) {
        for (Object o : mall().getJSONArray("orders")) {
            if (line.getString("orderId").equals(((JSONObject) o).getString("orderId"))) return (JSONObject) o;
        }
        throw new Fail(400, "订单不存在");
    }

    /** The line's pay, plus the freight while nothing is shipped and it is the order's only line. */
    private JSONObject available(JSONObject line) {
        JSONObject order = orderOf(line);
        BigDecimal freight = order.getIntValue("status") == 2 && order.getJSONArray("orderGoods").size() == 1
                ? order.getBigDecimal("shipmentFee") : BigDecimal.ZERO;
        return new JSONObject(true).fluentPut("availableAmount", line.getBigDecimal("goodsRealpay").add(freight))
                .fluentPut("freight", freight).fluentPut("goodsRealpay", line.getBigDecimal("goodsRealpay"));
    }

    private List<JSONObject> refundsOf(JSONObject line) {
        return mall().getJSONArray("refunds").stream().map(o -> (JSONObject) o)
                .filter(f -> line.getString("ogId").equals(f.getString("ogId"))).collect(Collectors.toList());
    }

    private JSONObject refund(Req r) {
        JSONObject user = me(r);
        return find(mine(mall().getJSONArray("refunds"), user), "afterId", need(r, "afterId"), "售后单不存在");
    }

    private static void record(JSONObject refund, int speaker, String status, String content) {
        refund.getJSONArray("records").add(new JSONObject(true).fluentPut("recordId", refund.getJSONArray("records").size() + 1)
                .fluentPut("afterId", refund.getIntValue("afterId")).fluentPut("speaker", speaker).fluentPut("gmtCreate", now())
                .fluentPut("statusDescribe", status).fluentPut("content", content));
    }

    private String applyRefund(Req r) {
        JSONObject user = me(r), order = order(r), line = line(order, need(r, "goodsId"), r.param("groupId"));
        if (order.getIntValue("status") < 2 || order.getIntValue("status") > 4) throw new Fail(400, "该订单不能申请退款");
        BigDecimal amount = new BigDecimal(need(r, "refundAmount"));
        if (amount.signum() <= 0 || amount.compareTo(available(line).getBigDecimal("availableAmount")) > 0) throw new Fail(400, "退款金额超出可退金额");
        if (!need(r, "applyMobile").matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        JSONObject refund = refundsOf(line).stream().filter(f -> f.getIntValue("status") == 1 || f.getIntValue("status") == 9).findFirst().orElse(null);
        if (refund == null) {
            if (line.getIntValue("status") == 3) throw new Fail(400, "退款处理中");
            String afterId = String.valueOf(s.nextId());
            refund = new JSONObject(true).fluentPut("afterId", afterId).fluentPut("afterNo", "R" + now() + afterId).fluentPut("userId", uid(user))
                    .fluentPut("ogId", line.getString("ogId")).fluentPut("orderId", order.getString("orderId")).fluentPut("records", new JSONArray());
            mall().getJSONArray("refunds").add(refund);
        }
        refund.fluentPut("status", 1).fluentPut("applyType", need(r, "applyType")).fluentPut("refundAmount", amount.toPlainString())
                .fluentPut("applyReason", need(r, "applyReason")).fluentPut("applyMobile", r.param("applyMobile"))
                .fluentPut("refundDescribe", r.param("refundDescribe")).fluentPut("images", JSON.parseArray(r.param("images") == null ? "[]" : r.param("images")))
                .fluentPut("applyTime", now()).fluentPut("refundAutoFinishTime", now() + 3 * DAY);
        record(refund, 1, "买家发起了" + ("1".equals(r.param("applyType")) ? "仅退款" : "退货退款") + "申请",
                "退款金额：" + amount.toPlainString() + "，原因：" + r.param("applyReason"));
        line.put("status", 3);
        order.put("isAfterSale", 1);
        return ok(refund.getString("afterId"));
    }

    private String refundEdit(Req r) {
        JSONObject refund = refund(r), line = line(r, refund.getString("ogId")), order = orderOf(line);
        JSONObject b = new JSONObject(true);
        b.putAll(refund);
        b.remove("records");
        for (String k : new String[]{"goodsName", "previewImage", "specTitle", "goodsPrice", "goodsId", "groupId", "goodsRealpay"}) {
            b.put(k, line.get(k));
        }
        return ok(b.fluentPut("goodsCount", line.getIntValue("count")).fluentPut("orderNo", order.getString("orderNo"))
                .fluentPut("orderStatus", order.getIntValue("status")).fluentPut("payTime", order.getLongValue("payTime"))
                .fluentPut("shopId", order.getString("shopId")).fluentPut("afterRecordList", refund.getJSONArray("records")));
    }

    private JSONObject line(Req r, String ogId) {
        for (JSONObject order : myOrders(r)) {
            for (Object l : order.getJSONArray("orderGoods")) {
                if (ogId.equals(((JSONObject) l).getString("ogId"))) return (JSONObject) l;
            }
        }
        throw new Fail(400, "订单商品不存在");
    }

    private String refundDetail(Req r) {
        JSONObject line = line(order(r), need(r, "goodsId"), r.param("groupId"));
        List<JSONObject> refunds = refundsOf(line);
        if (refunds.isEmpty()) throw new Fail(400, "暂无退款记录");
        JSONObject refund = refunds.get(refunds.size() - 1), b = new JSONObject(true);
        b.putAll(refund);
        b.remove("records");
        b.put("refundDetail", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("typeCode", "laipay")
                .fluentPut("typeName", "积分").fluentPut("amount", refund.getString("refundAmount"))));
        return ok(b);
    }

    private String cancelRefund(Req r) {
        JSONObject refund = refund(r);
        if (refund.getIntValue("status") > 3) throw new Fail(400, "退款已结束");
        refund.fluentPut("status", 8).fluentPut("closeExplain", "买家撤销退款申请").put("finishedTime", now());
        record(refund, 1, "买家撤销了退款申请", "");
        line(r, refund.getString("ogId")).put("status", 6);
        return ok(null);
    }

    private String negotiation(Req r) {
        JSONObject order = order(r);
        return ok(refundsOf(line(order, need(r, "goodsId"), r.param("groupId"))).stream()
                .map(f -> new JSONObject(true).fluentPut("afterNo", f.getString("afterNo")).fluentPut("orderNo", order.getString("orderNo"))
                        .fluentPut("goodsAfterRecord", f.getJSONArray("records"))).collect(Collectors.toList()));
    }

    private String buyerReturn(Req r) {
        JSONObject refund = refund(r);
        if (refund.getIntValue("status") != 2) throw new Fail(400, "当前无需退货");
        if (!need(r, "senderPhone").matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        refund.fluentPut("status", 3).fluentPut("logisticsCompName", need(r, "logisticsName")).fluentPut("logisticsCompNum", need(r, "logisticsNo"))
                .fluentPut("buyerReturnTime", now()).put("sellerReciveAutoFinishTime", now() + 7 * DAY);
        record(refund, 1, "买家已退货", need(r, "logisticsName") + " " + need(r, "logisticsNo"));
        return old("提交成功", null);
    }

    // ---- addresses

    private List<JSONObject> myAddresses(Req r) {
        List<JSONObject> list = mine(mall().getJSONArray("addresses"), me(r));
        list.sort((a, b) -> b.getIntValue("isDefault") - a.getIntValue("isDefault"));
        return list;
    }

    private JSONObject address(Req r, String addressId) {
        return address(me(r), addressId);
    }

    private JSONObject address(JSONObject user, String addressId) {
        return find(mine(mall().getJSONArray("addresses"), user), "addressId", String.valueOf(addressId), "收货地址不存在");
    }

    private String updateAddress(Req r) {
        JSONObject user = me(r);
        String consignee = need(r, "consignee"), mobile = need(r, "mobile"), detail = need(r, "detail");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        if (consignee.length() > 15) throw new Fail(400, "收货人姓名不能超过15个字");
        if (detail.length() < 5) throw new Fail(400, "详细地址不能少于5个字");
        JSONObject a = r.param("addressId") == null ? null : address(user, r.param("addressId"));
        if (a == null) {
            a = new JSONObject(true).fluentPut("addressId", s.nextId()).fluentPut("userId", uid(user))
                    .fluentPut("isDefault", mine(mall().getJSONArray("addresses"), user).isEmpty() ? 1 : 0);
            mall().getJSONArray("addresses").add(a);
        }
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"countryCode", "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName", "zipCode"}) {
            String v = r.param(k) == null ? "" : r.param(k);
            a.put(k, v);
            if (k.endsWith("Name") && !v.isEmpty()) text.append(v).append(' ');
        }
        a.fluentPut("consignee", consignee).fluentPut("mobile", mobile).fluentPut("detail", detail).put("address", text + detail);
        return old("保存成功", a);
    }

    private String setDefault(Req r) {
        JSONObject chosen = address(r, need(r, "addressId"));
        for (JSONObject a : myAddresses(r)) {
            a.put("isDefault", a == chosen ? 1 : 0);
        }
        return old("设置成功", null);
    }

    private String defaultAddress(Req r) {
        for (JSONObject a : myAddresses(r)) {
            if (a.getIntValue("isDefault") == 1) return ok(a);
        }
        return envelope(200, "未设置收货地址", new JSONObject());
    }

    // ---- laipay account, pay password and the gateway

    private JSONObject account(Req r) {
        return account(uid(me(r)));
    }

    private String fund(Req r) {
        BigDecimal income = BigDecimal.ZERO, expend = BigDecimal.ZERO;
        for (Object o : account(r).getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("balanceType") == 1) income = income.add(record.getBigDecimal("amount"));
            else expend = expend.add(record.getBigDecimal("amount"));
        }
        return ok(new JSONObject(true).fluentPut("balance", account(r).getBigDecimal("balance")).fluentPut("incomeAmount", income).fluentPut("expendAmount", expend));
    }

    /** The records of the asked balanceType (1 income, 2 expense, else all), year and month, and days startTime to endTime (whole days). */
    private String records(Req r) {
        int type = r.intParam("balanceType", 0), year = r.intParam("year", 0), month = r.intParam("month", 0);
        long start = r.param("startTime") == null ? 0 : Long.parseLong(r.param("startTime"));
        long end = r.param("endTime") == null ? 0 : Long.parseLong(r.param("endTime"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        return ok(page(r, account(r).getJSONArray("records").stream().map(o -> (JSONObject) o).filter(o -> {
            long time = o.getLongValue("tradeTime");
            c.setTimeInMillis(time);
            return (type != 1 && type != 2 || o.getIntValue("balanceType") == type)
                    && (year == 0 || c.get(java.util.Calendar.YEAR) == year && c.get(java.util.Calendar.MONTH) + 1 == month)
                    && (start == 0 || time >= start) && (end == 0 || time < end + DAY);
        }).collect(Collectors.toList())));
    }

    private String payPwdCode(Req r) {
        s.smsCodes.put(me(r).getString("phone"), String.format("%06d", random.nextInt(1000000)));
        return old("验证码已发送", null);
    }

    private void checkCode(Req r, boolean use) {
        String phone = me(r).getString("phone");
        if (!need(r, "validateCode").equals(s.smsCodes.get(phone))) throw new Fail(400, "验证码错误");
        if (use) s.smsCodes.remove(phone);
    }

    private String modifyPayPwd(Req r) {
        String password = need(r, "password");
        if (!password.matches("\\d{6}")) throw new Fail(400, "支付密码为6位数字");
        checkCode(r, true);
        account(r).put("payPassword", password);
        me(r).put("laipayStatus", 1);
        return old("支付密码设置成功", null);
    }

    private String gateway(Req r) {
        JSONObject user = me(r);
        JSONArray orderIds = mall().getJSONObject("trades").getJSONArray(need(r, "signParams"));
        if (orderIds == null) throw new Fail(400, "支付参数错误");
        List<JSONObject> orders = orderIds.stream().map(id -> order(r, String.valueOf(id))).collect(Collectors.toList());
        BigDecimal due = orders.stream().filter(o -> o.getIntValue("status") == 1).map(o -> o.getBigDecimal("realAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (user.getIntValue("laipayStatus") != 1) throw new Fail(8001001, "未设置支付密码");
        BigDecimal balance = account(r).getBigDecimal("balance"), byBalance = balance.min(due);
        if ("laipay.trade.pay.check".equals(need(r, "method"))) {
            return ok(new JSONObject(true).fluentPut("isPay", due.signum() > 0 ? 1 : 0).fluentPut("balance", balance).fluentPut("payAmount", due)
                    .fluentPut("channel", JSONArray.parseArray("[\"laipay\",\"alipay\",\"wechat\"]"))
                    .fluentPut("channelAmount", new JSONArray().fluentAdd(new JSONObject().fluentPut("channel", "laipay").fluentPut("amount", byBalance))
                            .fluentAdd(new JSONObject().fluentPut("channel", "alipay").fluentPut("amount", due.subtract(byBalance)))));
        }
        String channel = need(r, "channel");
        if (due.signum() == 0) throw new Fail(400, "订单已支付");
        // the app asks for the password for the balance alone; a mixed channel comes without one
        if (channel.equals("laipay") && !String.valueOf(r.param("password")).equals(account(r).getString("payPassword"))) {
            throw new Fail(400, "支付密码错误");
        }
        // the balance is this backend's own ledger: a balance payment that covers what is due settles; paid stands for Alipay/WeChat
        if (!mall().getBooleanValue("paid") && !(channel.equals("laipay") && byBalance.compareTo(due) == 0)) {
            return ok(new JSONObject(true).fluentPut("payStatus", 0).fluentPut("payType", channel.contains("wechat") ? channel : "alipay")
                    .fluentPut("alipay", "out_trade_no=" + need(r, "signParams") + "&total_amount=" + due.subtract(byBalance).toPlainString()));
        }
        BigDecimal used = channel.contains("laipay") ? byBalance : BigDecimal.ZERO;
        for (JSONObject o : orders) {
            if (o.getIntValue("status") != 1) continue;
            BigDecimal fromBalance = used.min(o.getBigDecimal("realAmount"));
            used = used.subtract(fromBalance);
            JSONArray detail = new JSONArray();
            if (fromBalance.signum() > 0) detail.add(new JSONObject(true).fluentPut("typeCode", "laipay").fluentPut("typeName", "积分").fluentPut("amount", fromBalance.toPlainString()));
            if (o.getBigDecimal("realAmount").compareTo(fromBalance) > 0) {
                detail.add(new JSONObject(true).fluentPut("typeCode", "alipay").fluentPut("typeName", "支付宝")
                        .fluentPut("amount", o.getBigDecimal("realAmount").subtract(fromBalance).toPlainString()));
            }
            o.fluentPut("status", 2).fluentPut("payTime", now()).put("payDetail", detail);
        }
        BigDecimal spent = channel.contains("laipay") ? byBalance : BigDecimal.ZERO;
        if (spent.signum() > 0) {
            account(r).put("balance", balance.subtract(spent));
            account(r).getJSONArray("records").add(0, new JSONObject(true).fluentPut("balanceType", 2).fluentPut("balanceContent", "商城购物")
                    .fluentPut("amount", spent).fluentPut("tradeTime", now()).fluentPut("tradeNo", need(r, "signParams"))
                    .fluentPut("typeName", "消费").fluentPut("balance", balance.subtract(spent)));
        }
        // payResult: the older client's (ui/delivery/order/PayTools) name of payStatus
        return ok(new JSONObject(true).fluentPut("payStatus", 1).fluentPut("payResult", 1).fluentPut("payType", channel));
    }
}
