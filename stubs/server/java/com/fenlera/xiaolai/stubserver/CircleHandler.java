package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The life circle (api-moment): posts, topics, comments, likes, follows, blacklist, search, and the
 * file upload of posts. State: the "circle" section and the users. User attention status: 1 followed,
 * 2 mutual, 3 not followed, 4 oneself; topic attention: 1 followed, 2 not.
 */
public class CircleHandler extends SvcArea {

    @Override
    protected void routes() {
        on("moments/getRecommendDynamic", this::recommend);
        on("moments/hotTopic", this::hotTopic);
        on("moments/getTopic", r -> topicPage(r, t -> true));
        on("user/getMyTopic", r -> topicPage(r, t -> followsTopic(me(r), t)));
        on("moments/getTopicDetail", this::topicDetail);
        on("moments/getTopicMoments", r -> postPage(r, p -> need(r, "topicId").equals(p.getString("topicId"))));
        on("user/getUserMomDynamic", r -> postPage(r, p -> need(r, "userId").equals(p.getString("userId"))));
        on("moments/getDynamicOfMyAttention", this::attention);
        on("moments/getMoreRecommendUser", r -> reply(r, page(r, recommendUsers(viewer(r)))));
        on("moments/getMomentsDetail", r -> reply(r, post(viewer(r), find("posts", "dynId", need(r, "dynId"), "动态不存在"))));
        on("moments/setMomentsGood", r -> like(r, find("posts", "dynId", need(r, "dynId"), "动态不存在")));
        on("user/setCommentGood", r -> like(r, find("comments", "commentId", need(r, "commentId"), "评论不存在")));
        on("moments/setAttentionTopic", this::followTopic);
        on("user/setAttentionUser", this::followUser);
        on("moments/publish", this::publish);
        on("moments/deleteDynamic", this::delete);
        on("user/disincline", r -> add("disinclined", me(r).getString("userId"), "dynId", need(r, "dynId")));
        on("user/getComment", this::comments);
        on("user/getCommentByComment", this::subComments);
        on("user/comment", this::comment);
        on("user/tipOffUser", r -> {
            add("reports", me(r).getString("userId"), "reportedId", user(need(r, "userId")).getString("userId"));
            return envelope(200, "举报成功", new JSONObject());
        });
        on("user/setToBlack", this::black);
        on("user/getUserInfo", this::userInfo);
        on("user/privateMsg", this::privateMsg);
        on("common/getHotWords", r -> reply(r, circle().getJSONArray("hotWords").stream()
                .map(w -> new JSONObject().fluentPut("hotWord", w)).collect(Collectors.toList())));
        on("common/getUserSearchRecord", this::searchRecords);
        on("common/removeUserSearchRecord", r -> {
            String me = me(r).getString("userId");
            circle().getJSONArray("searchRecords").removeIf(o -> me.equals(((JSONObject) o).getString("userId")));
            return reply(r, null);
        });
        on("common/searchMoments", this::searchMoments);
        on("common/searchUser", this::searchUser);
        on("app/upload", this::upload);
    }

    private JSONObject circle() {
        return obj("circle");
    }

    JSONArray arr(String key) {
        return circle().getJSONArray(key);
    }

    private JSONObject find(String key, String idName, String id, String missing) {
        return find(all(arr(key)), idName, id, missing);
    }

    JSONObject user(String id) {
        for (Object u : list("users")) {
            if (((JSONObject) u).getString("userId").equals(id)) return (JSONObject) u;
        }
        throw new Fail(400, "用户不存在");
    }

    List<JSONObject> all(String key, Predicate<JSONObject> p) {
        return all(arr(key), p);
    }

    private boolean pair(String key, String a, String bName, String b) {
        return !all(key, o -> a.equals(o.getString("userId")) && b.equals(o.getString(bName))).isEmpty();
    }

    private String add(String key, String userId, String bName, String b) {
        if (!pair(key, userId, bName, b)) arr(key).add(new JSONObject().fluentPut("userId", userId).fluentPut(bName, b));
        return ok(null);
    }

    /** The user of the token; without a token, a visitor who follows no one. */
    private JSONObject viewer(Req r) {
        String token = r.param("token");
        return token == null || token.isEmpty() ? new JSONObject().fluentPut("userId", "") : me(r);
    }

    boolean follows(String a, String b) {
        return pair("follows", a, "targetId", b);
    }

    private boolean blocked(String a, String b) {
        return pair("blacklist", a, "blackUserId", b);
    }

    private boolean followsTopic(JSONObject me, JSONObject topic) {
        return pair("topicFollows", me.getString("userId"), "topicId", topic.getString("topicId"));
    }

    int status(String me, String other) {
        if (me.equals(other)) return 4;
        if (!follows(me, other)) return 3;
        return follows(other, me) ? 2 : 1;
    }

    /** Posts the viewer may see, newest first: not deleted, not by a user either side blocked, not marked unwanted. */
    private List<JSONObject> visible(JSONObject me, Predicate<JSONObject> p) {
        String id = me.getString("userId");
        return all("posts", post -> p.test(post) && !blocked(id, post.getString("userId")) && !blocked(post.getString("userId"), id)
                && !pair("disinclined", id, "dynId", post.getString("dynId")))
                .stream().sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("publishTime")).reversed())
                .collect(Collectors.toList());
    }

    private JSONObject topicVo(JSONObject me, String topicId) {
        JSONObject t = find("topics", "topicId", topicId, "话题不存在");
        return new JSONObject(true).fluentPut("topicId", topicId).fluentPut("topicTitle", t.get("topicTitle"))
                .fluentPut("topicDetail", t.get("topicDetail")).fluentPut("coverUrl", t.get("coverUrl"))
                .fluentPut("attention", followsTopic(me, t) ? 1 : 2);
    }

    private static boolean valid(String id) {
        return id != null && !id.isEmpty() && !"0".equals(id);
    }

    /** A post as DynamicBean for the viewer. */
    private JSONObject post(JSONObject me, JSONObject p) {
        String id = p.getString("dynId"), author = p.getString("userId"), my = me.getString("userId");
        JSONObject u = user(author), b = new JSONObject(true);
        b.put("dynId", id);
        b.put("userId", author);
        for (String k : new String[]{"nickName", "headPhoto", "companyName", "positionName"}) b.put(k, u.get(k));
        for (String k : new String[]{"content", "publishTime", "location", "address", "latitude", "longitude", "shareDynId", "shareTopicId", "dynamicPath"}) {
            b.put(k, p.get(k));
        }
        b.put("gmtCreate", p.get("publishTime"));
        b.put("momImagesList", p.getJSONArray("images"));
        b.put("praiseNum", p.getJSONArray("likes").size());
        b.put("isParise", p.getJSONArray("likes").contains(my) ? 1 : 0);
        b.put("shareNum", all("posts", o -> id.equals(o.getString("shareDynId"))).size());
        b.put("replyNum", all("comments", c -> id.equals(c.getString("dynId"))).size());
        int followed = follows(my, author) ? 1 : 0;
        b.put("attentionUser", followed);
        b.put("isAttention", followed);
        b.put("attentionNum", all("follows", f -> author.equals(f.getString("targetId"))).size());
        if (valid(p.getString("topicId"))) {
            b.put("topicId", p.get("topicId"));
            b.put("topicTitle", find("topics", "topicId", p.getString("topicId"), "话题不存在").get("topicTitle"));
        } else {
            b.put("topicId", "0");
            b.put("topicTitle", "");
        }
        if (valid(p.getString("shareTopicId"))) b.put("shareTopicVo", topicVo(me, p.getString("shareTopicId")));
        if (valid(p.getString("shareDynId"))) {
            JSONObject vo = new JSONObject(true).fluentPut("dynId", "0");
            for (JSONObject o : all("posts", o -> p.getString("shareDynId").equals(o.getString("dynId")))) {
                JSONObject src = post(me, o);
                for (String k : new String[]{"dynId", "userId", "nickName", "headPhoto", "content", "topicId", "topicTitle", "momImagesList", "shareTopicVo"}) {
                    vo.put(k, src.get(k));
                }
            }
            b.put("dynamicVo", vo);
        }
        return b;
    }

    private List<JSONObject> posts(JSONObject me, List<JSONObject> raw) {
        return raw.stream().map(p -> post(me, p)).collect(Collectors.toList());
    }

    /** Every visible post; a later page leaves out what was published after the first page's timestamp. */
    private String recommend(Req r) {
        JSONObject me = viewer(r);
        String ts = r.param("timestamp");
        long before = r.intParam("pageIndex", 1) > 1 && ts != null && ts.matches("\\d+") ? Long.parseLong(ts) : Long.MAX_VALUE;
        return reply(r, page(r, posts(me, visible(me, p -> p.getLongValue("publishTime") <= before))));
    }

    private String postPage(Req r, Predicate<JSONObject> p) {
        JSONObject me = viewer(r);
        return reply(r, page(r, posts(me, visible(me, p))));
    }

    private JSONObject topicItem(JSONObject me, JSONObject t) {
        String id = t.getString("topicId");
        return new JSONObject(true).fluentPut("topicId", Long.parseLong(id)).fluentPut("topicTitle", t.get("topicTitle"))
                .fluentPut("topicDetail", t.get("topicDetail")).fluentPut("coverUrl", t.get("coverUrl"))
                .fluentPut("dynamicNum", all("posts", p -> id.equals(p.getString("topicId"))).size())
                .fluentPut("attentionStatu", followsTopic(me, t) ? 1 : 2);
    }

    /** Topics with the most posts first. */
    private List<JSONObject> topics(JSONObject me, Predicate<JSONObject> p) {
        return all("topics", p).stream().map(t -> topicItem(me, t))
                .sorted(Comparator.comparingInt((JSONObject t) -> t.getIntValue("dynamicNum")).reversed())
                .collect(Collectors.toList());
    }

    private String topicPage(Req r, Predicate<JSONObject> p) {
        return reply(r, page(r, topics(viewer(r), p)));
    }

    /** flag 1: the banner's topics; flag 2: the topics offered when publishing. */
    private String hotTopic(Req r) {
        JSONObject me = viewer(r);
        List<JSONObject> hot = topics(me, t -> t.getIntValue("hot") == 1);
        if (r.intParam("flag", 1) == 2) return reply(r, page(r, hot));
        return reply(r, new JSONObject(true).fluentPut("dataList", hot).fluentPut("pageCount", 1).fluentPut("total", hot.size()));
    }

    private String topicDetail(Req r) {
        JSONObject me = viewer(r), t = find("topics", "topicId", need(r, "topicId"), "话题不存在");
        JSONObject b = topicItem(me, t), creator = user(t.getString("userId"));
        b.put("topicId", t.getString("topicId"));
        b.put("isAttention", b.remove("attentionStatu"));
        b.put("nickName", creator.get("nickName"));
        b.put("headPhoto", creator.get("headPhoto"));
        return reply(r, b);
    }

    private List<JSONObject> recommendUsers(JSONObject me) {
        String my = me.getString("userId");
        return list("users").stream().map(o -> (JSONObject) o)
                .filter(u -> !my.equals(u.getString("userId")) && !follows(my, u.getString("userId")) && !blocked(my, u.getString("userId")))
                .map(u -> new JSONObject(true).fluentPut("userId", Long.parseLong(u.getString("userId")))
                        .fluentPut("nickName", u.get("nickName")).fluentPut("headPhoto", u.get("headPhoto"))
                        .fluentPut("description", u.get("description"))
                        .fluentPut("fansNum", all("follows", f -> u.getString("userId").equals(f.getString("targetId"))).size())
                        .fluentPut("attentionStatu", 3))
                .collect(Collectors.toList());
    }

    /** Posts of followed users and topics; without any, topics and users to follow. */
    private String attention(Req r) {
        JSONObject me = me(r), b = new JSONObject(true);
        String my = me.getString("userId");
        List<JSONObject> mine = visible(me, p -> follows(my, p.getString("userId"))
                || valid(p.getString("topicId")) && pair("topicFollows", my, "topicId", p.getString("topicId")));
        b.put("hasDynamic", mine.isEmpty() ? 0 : 1);
        if (mine.isEmpty()) {
            b.put("recommendTopic", topics(me, t -> !followsTopic(me, t)));
            b.put("recommendUser", page(r, recommendUsers(me)));
        } else {
            b.put("myAttention", page(r, posts(me, mine)));
        }
        return reply(r, b);
    }

    /** flag 1 likes, 2 takes the like back. */
    private String like(Req r, JSONObject target) {
        String my = me(r).getString("userId");
        JSONArray likes = target.getJSONArray("likes");
        likes.remove(my);
        if (r.intParam("flag", 1) == 1) likes.add(my);
        return reply(r, null);
    }

    private String followTopic(Req r) {
        JSONObject me = me(r), t = find("topics", "topicId", need(r, "attentionedId"), "话题不存在");
        arr("topicFollows").removeIf(o -> me.getString("userId").equals(((JSONObject) o).getString("userId"))
                && t.getString("topicId").equals(((JSONObject) o).getString("topicId")));
        if (r.intParam("flag", 1) == 1) add("topicFollows", me.getString("userId"), "topicId", t.getString("topicId"));
        return reply(r, new JSONObject().fluentPut("isAttention", followsTopic(me, t) ? 1 : 2));
    }

    private String followUser(Req r) {
        String my = me(r).getString("userId"), other = user(need(r, "userId")).getString("userId");
        if (my.equals(other)) throw new Fail(400, "不能关注自己");
        arr("follows").removeIf(o -> my.equals(((JSONObject) o).getString("userId")) && other.equals(((JSONObject) o).getString("targetId")));
        if (r.intParam("flag", 1) == 1) {
            if (blocked(other, my)) throw new Fail(400, "对方已将你拉黑");
            arr("follows").add(new JSONObject().fluentPut("userId", my).fluentPut("targetId", other).fluentPut("time", now()));
        }
        return reply(r, new JSONObject().fluentPut("attentionStatus", status(my, other)));
    }

    /** Text over 150 characters as shown (each mention as its @name) is refused; a forward keeps the original's id, a topic share the topic's. */
    private String publish(Req r) {
        JSONObject me = me(r), p = new JSONObject(true);
        String content = r.param("content") == null ? "" : r.param("content");
        JSONArray images = JSON.parseArray(r.param("imageList") == null ? "[]" : r.param("imageList"));
        if (content.replaceAll("┫(@[^┣]*)┣┗[^┛]*┛", "$1").length() > 150) throw new Fail(400, "发布内容不超过150字");
        if (content.trim().isEmpty() && images.isEmpty() && !valid(r.param("shareDynId")) && !valid(r.param("shareTopicId"))) {
            throw new Fail(400, "发布内容不能为空");
        }
        for (String k : new String[]{"topicId", "shareDynId", "shareTopicId"}) {
            String v = r.param(k);
            if (valid(v)) find(k.equals("shareDynId") ? "posts" : "topics", k.equals("shareDynId") ? "dynId" : "topicId", v, "内容不存在");
            p.put(k, valid(v) ? v : "0");
        }
        p.put("dynId", String.valueOf(s.nextId()));
        p.put("userId", me.getString("userId"));
        p.put("content", content);
        p.put("publishTime", now());
        p.put("images", images);
        p.put("location", r.param("location") == null ? "" : r.param("location"));
        p.put("address", r.param("address") == null ? "" : r.param("address"));
        p.put("latitude", r.param("latitude") == null || r.param("latitude").isEmpty() ? 0 : Double.parseDouble(r.param("latitude")));
        p.put("longitude", r.param("longitude") == null || r.param("longitude").isEmpty() ? 0 : Double.parseDouble(r.param("longitude")));
        p.put("dynamicPath", r.param("dynamicPath") == null ? "" : r.param("dynamicPath"));
        p.put("likes", new JSONArray());
        arr("posts").add(p);
        return reply(r, post(me, p));
    }

    private String delete(Req r) {
        JSONObject p = find("posts", "dynId", need(r, "dynId"), "动态不存在");
        if (!p.getString("userId").equals(me(r).getString("userId"))) throw new Fail(400, "只能删除自己的动态");
        arr("posts").remove(p);
        arr("comments").removeIf(c -> p.getString("dynId").equals(((JSONObject) c).getString("dynId")));
        return envelope(200, "删除成功", new JSONObject());
    }

    /** A comment as DynamicComment; top comments list their first three replies. */
    private JSONObject comment(JSONObject me, JSONObject c) {
        String id = c.getString("commentId"), my = me.getString("userId");
        JSONObject u = user(c.getString("commentUserId")), b = new JSONObject(true);
        b.put("commentId", id);
        b.put("dynId", c.get("dynId"));
        b.put("userId", find("posts", "dynId", c.getString("dynId"), "动态不存在").get("userId"));
        b.put("commentUserId", c.get("commentUserId"));
        b.put("nickName", u.get("nickName"));
        b.put("headPhoto", u.get("headPhoto"));
        b.put("content", c.get("content"));
        b.put("gmtCreate", c.get("gmtCreate"));
        b.put("praiseNum", c.getJSONArray("likes").size());
        b.put("isPraise", c.getJSONArray("likes").contains(my) ? 1 : 0);
        if (valid(c.getString("replyUserId"))) {
            b.put("replyUserId", c.get("replyUserId"));
            b.put("replyNickname", user(c.getString("replyUserId")).get("nickName"));
        }
        List<JSONObject> subs = replies(id);
        b.put("commentNum", subs.size());
        b.put("subCommentList", subComments(subs, this::user));
        return b;
    }

    /** The first three replies of a comment as a comment's subCommentList shows them. */
    static List<JSONObject> subComments(List<JSONObject> replies, Function<String, JSONObject> user) {
        return replies.stream().limit(3).map(sc -> {
            JSONObject sb = new JSONObject(true).fluentPut("commentUserId", sc.get("commentUserId"))
                    .fluentPut("commentNickname", user.apply(sc.getString("commentUserId")).get("nickName")).fluentPut("content", sc.get("content"));
            if (valid(sc.getString("replyUserId"))) {
                sb.put("replyUserId", sc.get("replyUserId"));
                sb.put("replyNickname", user.apply(sc.getString("replyUserId")).get("nickName"));
            }
            return sb;
        }).collect(Collectors.toList());
    }

    private List<JSONObject> replies(String rootId) {
        return all("comments", c -> rootId.equals(c.getString("rootId")));
    }

    private String comments(Req r) {
        JSONObject me = viewer(r);
        String dynId = need(r, "dynId");
        List<JSONObject> top = all("comments", c -> dynId.equals(c.getString("dynId")) && !valid(c.getString("rootId")));
        top.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("gmtCreate")).reversed());
        return reply(r, page(r, top.stream().map(c -> comment(me, c)).collect(Collectors.toList())));
    }

    private String subComments(Req r) {
        JSONObject me = viewer(r);
        List<JSONObject> subs = replies(need(r, "commentId"));
        subs.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("gmtCreate")).reversed());
        return reply(r, page(r, subs.stream().map(c -> comment(me, c)).collect(Collectors.toList())));
    }

    /** A comment on dynId, or with replyCommentId a reply in that comment's thread to replyUserId or to the replied comment's author. */
    private String comment(Req r) {
        JSONObject me = me(r), post = find("posts", "dynId", need(r, "dynId"), "动态不存在"), c = new JSONObject(true);
        String content = need(r, "content"), my = me.getString("userId"), author = post.getString("userId");
        if (blocked(author, my)) throw new Fail(400, "对方已将你拉黑");
        int who = user(author).getIntValue("whoComment");
        if (!my.equals(author) && (who == 4 || who == 2 && !follows(author, my) || who == 3 && !follows(my, author))) {
            throw new Fail(403, "对方设置了评论权限");
        }
        c.put("commentId", String.valueOf(s.nextId()));
        c.put("dynId", post.getString("dynId"));
        c.put("commentUserId", my);
        c.put("content", content);
        c.put("gmtCreate", now());
        c.put("likes", new JSONArray());
        if (valid(r.param("replyCommentId"))) {
            JSONObject parent = find("comments", "commentId", r.param("replyCommentId"), "评论不存在");
            c.put("rootId", valid(parent.getString("rootId")) ? parent.getString("rootId") : parent.getString("commentId"));
            String replied = valid(r.param("replyUserCommentId")) ? find("comments", "commentId", r.param("replyUserCommentId"), "评论不存在").getString("commentUserId") : "";
            c.put("replyUserId", valid(r.param("replyUserId")) ? user(r.param("replyUserId")).getString("userId") : replied);
        }
        arr("comments").add(c);
        return ok(comment(me, c));
    }

    private String black(Req r) {
        String my = me(r).getString("userId"), other = user(need(r, "blackUserId")).getString("userId");
        arr("blacklist").removeIf(o -> my.equals(((JSONObject) o).getString("userId")) && other.equals(((JSONObject) o).getString("blackUserId")));
        if (r.intParam("flag", 1) == 1) {
            arr("blacklist").add(new JSONObject().fluentPut("userId", my).fluentPut("blackUserId", other).fluentPut("time", now()));
            arr("follows").removeIf(o -> my.equals(((JSONObject) o).getString("userId")) && other.equals(((JSONObject) o).getString("targetId"))
                    || other.equals(((JSONObject) o).getString("userId")) && my.equals(((JSONObject) o).getString("targetId")));
        }
        return reply(r, null);
    }

    private String userInfo(Req r) {
        String my = viewer(r).getString("userId");
        JSONObject u = user(need(r, "userId")), b = new JSONObject(true);
        String id = u.getString("userId");
        for (String k : new String[]{"userId", "nickName", "headPhoto", "gender", "description", "companyName", "positionName"}) b.put(k, u.get(k));
        b.put("dynamicNum", all("posts", p -> id.equals(p.getString("userId"))).size());
        b.put("fansNum", all("follows", f -> id.equals(f.getString("targetId"))).size());
        b.put("attentionNum", all("follows", f -> id.equals(f.getString("userId"))).size());
        b.put("attentionStatus", status(my, id));
        b.put("isOpenAttension", u.containsKey("isOpenAttention") ? u.getIntValue("isOpenAttention") : 1);
        return reply(r, b);
    }

    /** privacyStatus 1 when the user's whoSend (1 all, 2 whom they follow, 3 their fans, 4 nobody) lets the viewer write. */
    private String privateMsg(Req r) {
        String my = me(r).getString("userId"), asked = need(r, "userId");
        // the conversation list asks with the peer's IM identifier (timUserId), a user's page with the userId
        JSONObject u = list("users").stream().map(o -> (JSONObject) o).filter(o -> asked.equals(o.getString("timUserId")))
                .findFirst().orElseGet(() -> user(asked));
        String id = u.getString("userId");
        int who = u.containsKey("whoSend") ? u.getIntValue("whoSend") : 1;
        boolean allowed = !blocked(id, my) && !blocked(my, id) && (who == 1 || who == 2 && follows(id, my) || who == 3 && follows(my, id));
        return reply(r, new JSONObject().fluentPut("privacyStatus", allowed ? 1 : 0).fluentPut("timUserId", u.get("timUserId")));
    }

    private void record(Req r, String keyword) {
        String my = viewer(r).getString("userId");
        if (my.isEmpty()) return;
        arr("searchRecords").removeIf(o -> my.equals(((JSONObject) o).getString("userId")) && keyword.equals(((JSONObject) o).getString("keyword")));
        arr("searchRecords").add(0, new JSONObject().fluentPut("userId", my).fluentPut("keyword", keyword));
    }

    private String searchRecords(Req r) {
        String my = me(r).getString("userId");
        return reply(r, new JSONObject().fluentPut("dataList", all("searchRecords", o -> my.equals(o.getString("userId")))
                .stream().map(o -> o.getString("keyword")).limit(10).collect(Collectors.toList())));
    }

    private String searchMoments(Req r) {
        JSONObject me = viewer(r);
        String key = need(r, "keyword");
        record(r, key);
        return reply(r, page(r, posts(me, visible(me, p -> p.getString("content").contains(key)
                || valid(p.getString("topicId")) && find("topics", "topicId", p.getString("topicId"), "").getString("topicTitle").contains(key)))));
    }

    private String searchUser(Req r) {
        String my = viewer(r).getString("userId"), key = need(r, "keyword");
        record(r, key);
        List<JSONObject> found = list("users").stream().map(o -> (JSONObject) o)
                .filter(u -> String.valueOf(u.get("nickName")).contains(key) && !blocked(u.getString("userId"), my))
                .map(u -> new JSONObject(true).fluentPut("userId", Integer.parseInt(u.getString("userId")))
                        .fluentPut("nickName", u.get("nickName")).fluentPut("headPhoto", u.get("headPhoto"))
                        .fluentPut("companyName", u.get("companyName")).fluentPut("positionName", u.get("positionName"))
                        .fluentPut("attentionStatus", status(my, u.getString("userId"))))
                .collect(Collectors.toList());
        return reply(r, page(r, found));
    }

    /** Keeps each uploaded file part (by the server's id) and answers one FileResult entry per part, in order, pointing at it. */
    private String upload(Req r) throws IOException {
        me(r);
        JSONArray out = new JSONArray();
        JSONArray files = circle().getJSONArray("files");
        for (Map.Entry<String, byte[]> part : r.files) {
            String id = String.valueOf(s.nextId()), name = part.getKey();
            files.add(new JSONObject().fluentPut("fileId", id).fluentPut("name", name).fluentPut("size", part.getValue().length));
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.getValue()));
            // The address is built on a fixed example host from the id and the name, rather than
            // being where the real upload service stores the file.
            out.add(new JSONObject(true).fluentPut("fileId", id).fluentPut("url", "http://api.app.example/files/" + id + "-" + name)
                    .fluentPut("width", image == null ? 0 : image.getWidth()).fluentPut("height", image == null ? 0 : image.getHeight()));
        }
        if (out.isEmpty()) throw new Fail(400, "没有文件");
        // Typed data: UploadImageTask's BaseView3 path reads it with Gson, the old path as text.
        return envelope(200, "上传成功", out);
    }
}
