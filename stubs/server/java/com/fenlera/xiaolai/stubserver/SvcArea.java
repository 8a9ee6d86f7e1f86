package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Shared part of the service areas (delivery, medical, travel/training/wish), also used by the
 * company, message, circle, mall and order areas (and me, through the circle's): paging, ownership, the two clients' envelopes, the laipay accounts,
 * distance, and the trades their orders are paid through (section "svcPay": trades by trade number,
 * each a list of {list, orderId}; paid with the gateway of ServicesPayHandler).
 */
abstract class SvcArea extends Area {

    static long now() {
        return System.currentTimeMillis();
    }

    static String uid(JSONObject o) {
        return o.getString("userId");
    }

    static List<JSONObject> all(JSONArray list) {
        return list.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    static List<JSONObject> all(JSONArray list, Predicate<JSONObject> p) {
        return all(list).stream().filter(p).collect(Collectors.toList());
    }

    static List<JSONObject> mine(JSONArray list, JSONObject user) {
        return all(list).stream().filter(o -> uid(user).equals(uid(o))).collect(Collectors.toList());
    }

    static JSONObject find(List<JSONObject> list, String key, String value, String missing) {
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) return o;
        }
        throw new Fail(400, missing);
    }

    static JSONObject page(Req r, List<?> all) {
        int index = Math.max(1, r.intParam("pageIndex", 1)), size = Math.max(1, r.intParam("pageSize", 10));
        return new JSONObject(true).fluentPut("dataList", all.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList()))
                .fluentPut("pageCount", (all.size() + size - 1) / size).fluentPut("total", all.size());
    }

    /** Metres between two points (haversine); -1 when the request gave no usable position. */
    static int distance(String lat, String lng, double toLat, double toLng) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lng);
        } catch (RuntimeException e) {
            return -1;
        }
        if (la == 0 && lo == 0) return -1;
        double p1 = Math.toRadians(la), p2 = Math.toRadians(toLat), dp = p2 - p1, dl = Math.toRadians(toLng - lo);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** The old client (api.example etc.) reads data as a JSON string, the new one (api.sample.example) typed. */
    static String reply(Req r, Object data) {
        return String.valueOf(r.headers.getFirst("Host")).startsWith("api.sample.example") ? ok(data) : old("success", data);
    }

    /** The laipay account of a user (mallBuy.accounts, as the points screens read it). */
    JSONObject account(String userId) {
        JSONObject accounts = obj("mallBuy").getJSONObject("accounts");
        if (!accounts.containsKey(userId)) {
            accounts.put(userId, new JSONObject(true).fluentPut("balance", 0).fluentPut("records", new JSONArray()));
        }
        return accounts.getJSONObject(userId);
    }

    /** A trade number for these orders of top-level list {@code list}, answered by the pay gateway. */
    String trade(String list, Object... orderIds) {
        JSONArray lines = new JSONArray();
        for (Object id : orderIds) lines.add(new JSONObject(true).fluentPut("list", list).fluentPut("orderId", String.valueOf(id)));
        String tradeNo = "S" + s.nextId();
        obj("svcPay").getJSONObject("trades").put(tradeNo, lines);
        return tradeNo;
    }
}
