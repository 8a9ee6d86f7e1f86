package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The me tab: the tab's header, the profile and its pickers (city, industry, company, position),
 * the bound phone, privacy settings, blacklist, feedback, fans and following. State: the "me"
 * section (data-me.json), the users, and the circle's follows/blacklist/posts and the message area's fans read time (the same relations
 * the circle area answers from, read with its helpers). User attention status: 1 followed, 2 mutual, 3 not followed,
 * 4 oneself.
 */
public class MeHandler extends CircleHandler {
    private static final String[] PROFILE = {"nickName", "industryName", "gender", "location", "description", "positionName", "cityCode", "companyName"};
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void routes() {
        on("udata/getMyUserInfo", this::myUserInfo);
        on("user/userInfo", this::profile);
        on("user/saveUserInfo", this::saveProfile);
        on("user/saveUserHead", this::saveHead);
        on("base/getCityList", this::cities);
        on("base/getAllIndustryVo", r -> reply(r, me().getJSONArray("industries")));
        on("base/getCompanyPageList", r -> names(r, "companies", "companyName"));
        on("base/getPositionList", r -> names(r, "positions", "positionName"));
        on("sms/getModifyPhoneValidateCode", r -> sendCode(r, me(r).getString("phone")));
        on("sms/validateModifyPhone", this::validateOldPhone);
        on("sms/getBindNewPhoneValidateCode", this::newPhoneCode);
        on("user/modifyPhone", this::modifyPhone);
        on("user/getPrivacySetting", this::privacy);
        on("user/setPrivacy", this::setPrivacy);
        on("user/getBlackList", this::blacklist);
        on("app/feedback", this::feedback);
        on("user/getMyMomDynamic", this::myPosts);
        on("user/getMyUserFans", r -> fans(r, true));
        on("user/getUserFans", r -> fans(r, false));
        on("user/getAttentionUser", this::followed);
        on("user/searchAttentionUser", this::searchFollowed);
    }

    private JSONObject me() {
        return obj("me");
    }

    /** A user as a list row, with how the viewer stands to them. */
    private JSONObject row(String viewer, String id) {
        JSONObject u = user(id), b = new JSONObject(true);
        for (String k : new String[]{"userId", "nickName", "headPhoto", "companyName", "positionName"}) b.put(k, u.get(k));
        b.put("attentionStatus", status(viewer, id));
        return b;
    }

    // ---- the tab and the profile

    private String myUserInfo(Req r) {
        JSONObject u = me(r), b = new JSONObject(true);
        String id = u.getString("userId");
        for (String k : new String[]{"userId", "nickName", "headPhoto", "companyName", "positionName", "industryName"}) b.put(k, u.get(k));
        b.put("attentionNum", all(arr("follows"), f -> id.equals(f.getString("userId"))).size());
        b.put("fansNum", all(arr("follows"), f -> id.equals(f.getString("targetId"))).size());
        b.put("dynamicNum", all(arr("posts"), p -> id.equals(p.getString("userId"))).size());
        b.put("topicNum", all(arr("topicFollows"), t -> id.equals(t.getString("userId"))).size());
        b.put("carNum", all(obj("mallBuy").getJSONArray("cart"), c -> id.equals(c.getString("userId"))).size());
        JSONObject account = obj("mallBuy").getJSONObject("accounts").getJSONObject(id);
        b.put("balance", account == null ? "0" : account.getBigDecimal("balance").toPlainString());
        b.put("contactMobile", me().getString("contactMobile"));
        return reply(r, b);
    }

    private String profile(Req r) {
        JSONObject u = me(r), b = new JSONObject(true);
        for (String k : new String[]{"headPhoto", "nickName", "gender", "location", "phone", "description", "companyId", "companyName", "industryName", "positionName"}) {
            b.put(k, u.get(k));
        }
        return reply(r, b);
    }

    /** Only the fields sent change (both clients send just what was edited). */
    private String saveProfile(Req r) {
        JSONObject u = me(r);
        for (String k : PROFILE) {
            String v = r.param(k);
            if (v == null || v.trim().isEmpty()) continue;
            if (k.equals("nickName") && v.trim().length() > 16) throw new Fail(400, "昵称不能超过16个字");
            if (k.equals("gender")) {
                int g = r.intParam(k, -1);
                if (g < 0 || g > 2) throw new Fail(400, "性别不正确");
                u.put(k, g);
            } else {
                u.put(k, v.trim());
            }
        }
        return reply(r, null);
    }

    /** The avatar is a file uploaded through app/upload before (the circle's files). */
    private String saveHead(Req r) {
        String fileId = need(r, "fileId");
        for (JSONObject f : all(arr("files"), f -> fileId.equals(f.getString("fileId")))) {
            me(r).put("headPhoto", "http://api.app.example/files/" + fileId + "-" + f.getString("name"));
            return reply(r, null);
        }
        throw new Fail(400, "文件不存在");
    }

    /** Without parentCityCode the provinces, else the cities of that province. */
    private String cities(Req r) {
        String parent = r.param("parentCityCode");
        String p = parent == null ? "" : parent;
        return reply(r, all(me().getJSONArray("cities"), c -> p.equals(c.getString("parentCityCode"))).stream()
                .map(c -> new JSONObject(true).fluentPut("cityCode", c.get("cityCode")).fluentPut("cityName", c.get("cityName")))
                .collect(Collectors.toList()));
    }

    /** Names containing the keyword, a page of {companyName} or {positionName}. */
    private String names(Req r, String key, String field) {
        String word = r.param(field) == null ? "" : r.param(field).trim();
        List<JSONObject> hits = me().getJSONArray(key).stream().map(String::valueOf).filter(n -> n.contains(word))
                .map(n -> new JSONObject().fluentPut(field, n)).collect(Collectors.toList());
        return reply(r, page(r, hits));
    }

    // ---- the bound phone: a code to the old phone, checked; then a code to the new one

    private String sendCode(Req r, String phone) {
        s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return reply(r, null);
    }

    private String validateOldPhone(Req r) {
        JSONObject u = me(r);
        if (!need(r, "validateCode").equals(s.smsCodes.get(u.getString("phone")))) throw new Fail(400, "验证码错误");
        return reply(r, null);
    }

    private String newPhoneCode(Req r) {
        String phone = need(r, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        for (Object u : list("users")) {
            if (phone.equals(((JSONObject) u).getString("phone"))) throw new Fail(10002, "该手机号已注册");
        }
        return sendCode(r, phone);
    }

    private String modifyPhone(Req r) {
        JSONObject u = me(r);
        String old = u.getString("phone"), phone = need(r, "phone");
        if (!need(r, "oldValidateCode").equals(s.smsCodes.get(old))) throw new Fail(400, "原手机验证码错误");
        if (!need(r, "validateCode").equals(s.smsCodes.get(phone))) throw new Fail(400, "验证码错误");
        s.smsCodes.remove(old);
        s.smsCodes.remove(phone);
        u.put("phone", phone);
        return reply(r, null);
    }

    // ---- privacy, blacklist, feedback

    private static int setting(JSONObject u, String k) {
        return u.containsKey(k) ? u.getIntValue(k) : 1;
    }

    private String privacy(Req r) {
        JSONObject u = me(r);
        return reply(r, new JSONObject(true).fluentPut("whoComment", setting(u, "whoComment"))
                .fluentPut("whoSend", setting(u, "whoSend")).fluentPut("isOpenAttention", setting(u, "isOpenAttention")));
    }

    /** whoComment and whoSend 1-4, isOpenAttention 1-2; what is not sent stays. */
    private String setPrivacy(Req r) {
        JSONObject u = me(r);
        String[][] keys = {{"whoComment", "4"}, {"whoSend", "4"}, {"isOpenAttention", "2"}};
        for (String[] k : keys) {
            if (r.param(k[0]) == null) continue;
            int v = r.intParam(k[0], 0);
            if (v < 1 || v > Integer.parseInt(k[1])) throw new Fail(400, "设置值不正确");
            u.put(k[0], v);
        }
        return reply(r, null);
    }

    private String blacklist(Req r) {
        String my = me(r).getString("userId");
        List<JSONObject> rows = all(arr("blacklist"), b -> my.equals(b.getString("userId"))).stream().map(b -> {
            JSONObject row = row(my, b.getString("blackUserId"));
            row.put("blackUserId", row.remove("userId"));
            return row;
        }).collect(Collectors.toList());
        return reply(r, page(r, rows));
    }

    private String feedback(Req r) {
        JSONObject u = me(r);
        me().getJSONArray("feedbacks").add(new JSONObject(true).fluentPut("userId", u.getString("userId"))
                .fluentPut("content", need(r, "content")).fluentPut("contact", r.param("contact"))
                .fluentPut("imgId", r.param("imgId")).fluentPut("imgUrl", r.param("imgUrl")).fluentPut("time", System.currentTimeMillis()));
        return old("感谢您的反馈", null);
    }

    /** My posts: the circle's list of a user's posts, for the token's user. */
    private String myPosts(Req r) throws Exception {
        r.params.put("userId", me(r).getString("userId"));
        return s.routes.get("user/getUserMomDynamic").handle(r);
    }

    // ---- fans and following

    /**
     * Fans of userId, newest first. On one's own list readStatus 1 marks fans followed before the
     * list was last opened, and opening its first page marks all seen: the same "fans" read time the
     * message area counts unread fans from (message.reads). The pages after the first keep the read
     * time that the first page was compared with ("fansListed").
     */
    private String fans(Req r, boolean mine) {
        String my = me(r).getString("userId"), id = mine ? my : user(need(r, "userId")).getString("userId");
        List<JSONObject> follows = all(arr("follows"), f -> id.equals(f.getString("targetId")));
        follows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        JSONObject reads = obj("message").getJSONObject("reads");
        long seen = reads.containsKey(my) ? reads.getJSONObject(my).getLongValue(mine && r.intParam("pageIndex", 1) > 1 ? "fansListed" : "fans") : 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : follows) {
            JSONObject row = row(my, f.getString("userId"));
            row.put("readStatus", f.getLongValue("time") <= seen ? 1 : 0);
            rows.add(row);
        }
        if (mine && r.intParam("pageIndex", 1) == 1) {
            if (!reads.containsKey(my)) reads.put(my, new JSONObject());
            reads.getJSONObject(my).fluentPut("fansListed", seen).put("fans", System.currentTimeMillis());
        }
        return reply(r, page(r, rows));
    }

    private List<JSONObject> followedOf(String viewer, String id) {
        return all(arr("follows"), f -> id.equals(f.getString("userId"))).stream()
                .map(f -> row(viewer, f.getString("targetId"))).collect(Collectors.toList());
    }

    /** Someone else's follow list only when they keep it public (isOpenAttention 1). */
    private String followed(Req r) {
        String my = me(r).getString("userId"), id = r.param("userId") == null ? my : user(r.param("userId")).getString("userId");
        if (!id.equals(my) && setting(user(id), "isOpenAttention") == 2) throw new Fail(400, "对方未公开关注列表");
        return reply(r, page(r, followedOf(my, id)));
    }

    private String searchFollowed(Req r) {
        String my = me(r).getString("userId"), word = need(r, "keyWord");
        return reply(r, page(r, followedOf(my, my).stream().filter(u -> String.valueOf(u.get("nickName")).contains(word))
                .collect(Collectors.toList())));
    }
}
