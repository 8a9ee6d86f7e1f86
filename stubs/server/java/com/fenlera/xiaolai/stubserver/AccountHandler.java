package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

/** Login, register, SMS codes, forgotten password, app/about and its protocol pages (users, app). */
public class AccountHandler extends Area {
    private static final String SMS_SALT = "SMS_SALT_PLACEHOLDER";
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void routes() {
        on("app/login", this::login);
        on("sms/getRegisterPhoneValidate", r -> sendCode(r, false));
        on("sms/getForgetValidateCode", r -> sendCode(r, true));
        on("user/registion", this::register);
        on("user/forgetPwd", this::forgetPwd);
        on("app/about", this::about);
        on("app/view.html", this::view);
    }

    private JSONObject byPhone(String phone) {
        for (Object u : list("users")) {
            if (phone.equals(((JSONObject) u).getString("phone"))) return (JSONObject) u;
        }
        return null;
    }

    /** A new token for the user (older ones stop working) and the LoginInfo the app parses. */
    private JSONObject session(JSONObject u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"token", "userId", "nickName", "headPhoto", "laipayStatus", "timUserId", "pushTags"}) {
            info.put(k, u.get(k));
        }
        // Here timUserSign is only an MD5 of timUserId and the fresh token, while a real Tencent
        // IM UserSig is a signature made with the app's secret key.
        info.put("timUserSign", md5(u.getString("timUserId") + u.getString("token")));
        return info;
    }

    private String login(Req r) {
        JSONObject u = byPhone(need(r, "phone"));
        if (u == null || !u.getString("password").equals(need(r, "password"))) throw new Fail(400, "手机号或密码错误");
        return old("登录成功", session(u));
    }

    private String sendCode(Req r, boolean forget) {
        String phone = need(r, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (!md5(phone + SMS_SALT).equalsIgnoreCase(need(r, "code"))) throw new Fail(400, "请求校验失败");
        if (forget && byPhone(phone) == null) throw new Fail(10003, "该手机号并未注册");
        if (!forget && byPhone(phone) != null) throw new Fail(10002, "该手机号已注册");
        // The six-digit code is only kept in smsCodes for useCode to check, and no text message
        // goes out, unlike the real service.
        s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return old("验证码已发送", null);
    }

    private void useCode(String phone, String code) {
        if (!code.equals(s.smsCodes.get(phone))) throw new Fail(400, "验证码错误");
        s.smsCodes.remove(phone);
    }

    private String register(Req r) {
        String phone = need(r, "phone"), password = need(r, "password");
        if (byPhone(phone) != null) throw new Fail(10002, "该手机号已注册");
        useCode(phone, need(r, "validateCode"));
        JSONObject u = new JSONObject(true);
        String id = String.valueOf(s.nextId());
        u.put("userId", id);
        u.put("phone", phone);
        u.put("password", password);
        u.put("nickName", "用户" + phone.substring(phone.length() - 4));
        u.put("headPhoto", "");
        u.put("companyName", "");
        u.put("positionName", "");
        u.put("laipayStatus", 0);
        u.put("timUserId", "tim" + id);
        u.put("pushTags", new JSONArray());
        list("users").add(u);
        return old("注册成功", session(u));
    }

    private String forgetPwd(Req r) {
        String phone = need(r, "phone"), password = need(r, "password");
        JSONObject u = byPhone(phone);
        if (u == null) throw new Fail(10003, "该手机号并未注册");
        useCode(phone, need(r, "validateCode"));
        u.put("password", password);
        return old("密码修改成功", session(u));
    }

    /** UpdataBean: isUpdate when the sent versionId is below latestVersion; the protocol page ids. */
    private String about(Req r) {
        JSONObject app = obj("app"), b = new JSONObject(true);
        b.put("isUpdate", r.intParam("versionId", 0) < app.getIntValue("latestVersion") ? 1 : 0);
        for (String k : new String[]{"updateUrl", "protocolId", "privacyId", "sercieProtocolId"}) {
            b.put(k, app.get(k));
        }
        return old("", b);
    }

    private String view(Req r) {
        String html = obj("app").getJSONObject("contents").getString(need(r, "contentId"));
        if (html == null) throw new Fail(404, "内容不存在");
        return html;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
