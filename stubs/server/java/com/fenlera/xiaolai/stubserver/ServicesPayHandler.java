package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay gateway (api-laipay pay/v2/gateway) for the trades of the service areas (takeaway orders,
 * travel/training/medical bookings, section "svcPay"); any other trade goes on to the mall's
 * gateway route. A balance (laipay) payment that covers what is due settles; any other answers unpaid
 * (alipay leg, which the Alipay stand-in does not complete) unless test code sets svcPay.paid (or
 * mallBuy.paid); paid orders get paid=true and, where they carry
 * one, their paidStatus as status. The laipay balance and password are the mall account's, whose
 * records get what the balance paid, named by the kind of trade.
 */
public class ServicesPayHandler extends SvcArea {

    @Override
    protected void routes() {
        on("api-laipay/app-api/pay/v2/gateway", this::gateway);
    }

    private String gateway(Req r) throws Exception {
        JSONArray lines = obj("svcPay").getJSONObject("trades").getJSONArray(String.valueOf(r.param("signParams")));
        if (lines == null) return s.routes.get("pay/v2/gateway").handle(r);
        JSONObject user = me(r);
        List<JSONObject> orders = new ArrayList<>();
        for (Object l : lines) {
            JSONObject line = (JSONObject) l;
            orders.add(find(mine(s.data.getJSONArray(line.getString("list")), user), "orderId", line.getString("orderId"), "订单不存在"));
        }
        BigDecimal due = orders.stream().filter(o -> !o.getBooleanValue("paid")).map(o -> o.getBigDecimal("realAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (user.getIntValue("laipayStatus") != 1) throw new Fail(8001001, "未设置支付密码");
        JSONObject account = account(uid(user));
        BigDecimal balance = account.getBigDecimal("balance"), byBalance = balance.min(due);
        if ("laipay.trade.pay.check".equals(need(r, "method"))) {
            return ok(new JSONObject(true).fluentPut("isPay", due.signum() > 0 ? 1 : 0).fluentPut("balance", balance).fluentPut("payAmount", due)
                    .fluentPut("channel", JSONArray.parseArray("[\"laipay\",\"alipay\",\"wechat\"]"))
                    .fluentPut("channelAmount", new JSONArray().fluentAdd(new JSONObject().fluentPut("channel", "laipay").fluentPut("amount", byBalance))
                            .fluentAdd(new JSONObject().fluentPut("channel", "alipay").fluentPut("amount", due.subtract(byBalance)))));
        }
        String channel = need(r, "channel");
        if (due.signum() == 0) throw new Fail(400, "订单已支付");
        if (channel.equals("laipay") && !String.valueOf(r.param("password")).equals(account.getString("payPassword"))) {
            throw new Fail(400, "支付密码错误");
        }
        if (!obj("svcPay").getBooleanValue("paid") && !obj("mallBuy").getBooleanValue("paid") && !(channel.equals("laipay") && byBalance.compareTo(due) == 0)) {
            return ok(new JSONObject(true).fluentPut("payStatus", 0).fluentPut("payType", channel.contains("wechat") ? channel : "alipay")
                    .fluentPut("alipay", "out_trade_no=" + need(r, "signParams") + "&total_amount=" + due.subtract(byBalance).toPlainString()));
        }
        for (JSONObject o : orders) {
            if (o.getBooleanValue("paid")) continue;
            o.fluentPut("paid", true).put("payTime", now());
            if (o.containsKey("paidStatus")) o.put("status", o.get("paidStatus"));
        }
        BigDecimal spent = channel.contains("laipay") ? byBalance : BigDecimal.ZERO;
        if (spent.signum() > 0) {
            String list = lines.getJSONObject(0).getString("list");
            account.put("balance", balance.subtract(spent));
            account.getJSONArray("records").add(0, new JSONObject(true).fluentPut("balanceType", 2)
                    .fluentPut("balanceContent", list.equals("deliveryOrders") ? "外卖订单" : list.equals("medicalOrders") ? "体检预约"
                            : orders.get(0).getIntValue("type") == 1 ? "培训订单" : "旅游订单")
                    .fluentPut("amount", spent).fluentPut("tradeTime", now()).fluentPut("tradeNo", need(r, "signParams"))
                    .fluentPut("typeName", "消费").fluentPut("balance", balance.subtract(spent)));
        }
        // payResult: the older client's (ui/delivery/order/PayTools) name of payStatus
        return ok(new JSONObject(true).fluentPut("payStatus", 1).fluentPut("payResult", 1).fluentPut("payType", channel));
    }
}
