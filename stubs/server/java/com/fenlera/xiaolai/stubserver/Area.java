package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/** Base of the handlers: one subclass per area maps path suffixes to methods in routes(). */
public abstract class Area {
    public interface Route {
        String handle(Req r) throws Exception;
    }

    /** An answer with this code and message and no data (the same for both clients). */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    protected StubServer s;

    protected abstract void routes();

    protected void on(String pathSuffix, Route route) {
        s.routes.put(pathSuffix, route);
    }

    /** A top-level section of the state (seeded from data.json). */
    protected JSONArray list(String key) {
        return s.data.getJSONArray(key);
    }

    protected JSONObject obj(String key) {
        return s.data.getJSONObject(key);
    }

    /** The user of the request's token, or code 10001. */
    protected JSONObject me(Req r) {
        String token = r.param("token");
        for (Object u : list("users")) {
            if (token != null && token.equals(((JSONObject) u).getString("token"))) return (JSONObject) u;
        }
        throw new Fail(10001, "登录已过期，请重新登录");
    }

    protected static String need(Req r, String name) {
        String v = r.param(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, name + "不能为空");
        return v.trim();
    }

    /** Old client (RetrofitClient/BaseSubscriber): data as a JSON string. */
    public static String old(String message, Object data) {
        return envelope(200, message, data == null || data instanceof String ? data : JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** New client (RetrofitClient2/BaseSubscriber2): data typed. */
    public static String ok(Object data) {
        return envelope(200, "success", data == null ? new JSONObject() : data);
    }

    static String envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("status", code == 200 ? "success" : "fail");
        o.put("message", message);
        o.put("timestamp", String.valueOf(System.currentTimeMillis()));
        o.put("data", data);
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }
}
