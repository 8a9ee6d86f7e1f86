/*
 * Builds every notice list again from the shared circle data on each call, and stores no notices
 * of its own. Reading page one of a list stamps a per-user read time, and the unread counter then
 * counts the items whose time is later than that stamp. A like's time is fixed the first time a
 * notice list or an unread count sees that like, so likes first seen in the same request share
 * nearly the same time.
 */
package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Messages: the social notices of a user (computed from the life circle's comments, likes and
 * forwards by other users), the system notices, new fans and the unread counts. State: the
 * "message" section (systemNotices; reads: per user the time each list was last opened; likeTimes:
 * when the server first saw each like, since likes carry no time) and the "circle" section.
 * Notice list types: 1 comments (noticeType 1 on a post, 2 a reply), 2 likes (3 post, 4 comment),
 * 3 forwards (5 a post, 6 a topic).
 */
public class MessageHandler extends SvcArea {

    @Override
    protected void routes() {
        on("user/getNoticeList2", this::notices);
        on("SystemNotice/getList", this::systemNotices);
        on("user/getNewFans", this::newFans);
        on("user/getUnreadNum", this::unreadNum);
    }

    private JSONObject message() {
        return obj("message");
    }

    private JSONArray circle(String key) {
        return obj("circle").getJSONArray(key);
    }

    private static boolean valid(String id) {
        return id != null && !id.isEmpty() && !"0".equals(id);
    }

    private JSONObject find(String key, String idName, String id) {
        for (Object o : circle(key)) {
            if (id.equals(((JSONObject) o).getString(idName))) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject user(String id) {
        for (Object u : list("users")) {
            if (((JSONObject) u).getString("userId").equals(id)) return (JSONObject) u;
        }
        return new JSONObject().fluentPut("userId", id);
    }

    /** When the user last opened a list ("1", "2", "3", "system", "fans"); 0 if never. */
    private long readAt(String userId, String list) {
        JSONObject reads = message().getJSONObject("reads").getJSONObject(userId);
        return reads == null ? 0 : reads.getLongValue(list);
    }

    private void markRead(String userId, String list) {
        JSONObject reads = message().getJSONObject("reads");
        if (!reads.containsKey(userId)) reads.put(userId, new JSONObject());
        reads.getJSONObject(userId).put(list, System.currentTimeMillis());
    }

    private long likeTime(String likerId, String targetId) {
        JSONObject times = message().getJSONObject("likeTimes");
        String key = likerId + "/" + targetId;
        if (!times.containsKey(key)) times.put(key, System.currentTimeMillis());
        return times.getLongValue(key);
    }

    /** The first image of a post, or "". */
    private static String firstImage(JSONObject post) {
        JSONArray images = post.getJSONArray("images");
        return images == null || images.isEmpty() ? "" : images.getJSONObject(0).getString("imageUrl");
    }

    /** A notice by actor about post, with the post as the quoted dynamic. */
    private JSONObject notice(int type, String actorId, long time, JSONObject post) {
        JSONObject actor = user(actorId), author = user(post.getString("userId")), n = new JSONObject(true);
        n.put("noticeType", type);
        n.put("userId", actorId);
        n.put("nickName", actor.getString("nickName"));
        n.put("headPhoto", actor.getString("headPhoto"));
        n.put("gmtCreate", time);
        n.put("dynId", post.getString("dynId"));
        n.put("content", post.getString("content"));
        n.put("notNickName", author.getString("nickName"));
        n.put("notHeadPhoto", valid(firstImage(post)) ? firstImage(post) : author.getString("headPhoto"));
        n.put("firstDynamicImage", firstImage(post));
        n.put("firstDynamicContent", post.getString("content"));
        return n;
    }

    /** A comment as DynamicComment (firstCommentVo), with its first three replies as the circle lists them. */
    private JSONObject commentVo(JSONObject c, JSONObject post) {
        JSONObject u = user(c.getString("commentUserId")), b = new JSONObject(true);
        b.put("commentId", c.getString("commentId"));
        b.put("dynId", c.getString("dynId"));
        b.put("userId", post.getString("userId"));
        b.put("commentUserId", c.getString("commentUserId"));
        b.put("nickName", u.getString("nickName"));
        b.put("headPhoto", u.getString("headPhoto"));
        b.put("content", c.getString("content"));
        b.put("gmtCreate", c.getLongValue("gmtCreate"));
        b.put("praiseNum", c.getJSONArray("likes").size());
        if (valid(c.getString("replyUserId"))) {
            b.put("replyUserId", c.getString("replyUserId"));
            b.put("replyNickname", user(c.getString("replyUserId")).getString("nickName"));
        }
        b.put("subCommentList", CircleHandler.subComments(all(circle("comments"), sc -> c.getString("commentId").equals(sc.getString("rootId"))), this::user));
        return b;
    }

    /** A notice about a comment of the user: the comment is quoted and its post shown. */
    private JSONObject commentNotice(int type, String actorId, long time, JSONObject comment, JSONObject post) {
        JSONObject n = notice(type, actorId, time, post), mine = user(comment.getString("commentUserId"));
        n.put("content", comment.getString("content"));
        n.put("notNickName", mine.getString("nickName"));
        n.put("momDynamic2Vo", new JSONObject(true).fluentPut("dynId", post.getString("dynId"))
                .fluentPut("nickName", user(post.getString("userId")).getString("nickName"))
                .fluentPut("headPhoto", valid(firstImage(post)) ? firstImage(post) : user(post.getString("userId")).getString("headPhoto"))
                .fluentPut("content", post.getString("content")));
        return n;
    }

    /** The user's notices of one list type, newest first. */
    private List<JSONObject> notices(String me, int type) {
        List<JSONObject> out = new ArrayList<>();
        if (type == 1) {
            for (Object o : circle("comments")) {
                JSONObject c = (JSONObject) o;
                JSONObject post = find("posts", "dynId", c.getString("dynId"));
                if (post == null || me.equals(c.getString("commentUserId"))) continue;
                long time = c.getLongValue("gmtCreate");
                if (!valid(c.getString("rootId"))) {
                    if (me.equals(post.getString("userId"))) {
                        out.add(notice(1, c.getString("commentUserId"), time, post).fluentPut("toMeComment", c.getString("content"))
                                .fluentPut("toMeCommentId", c.getString("commentId")).fluentPut("firstCommentVo", commentVo(c, post)));
                    }
                } else if (me.equals(c.getString("replyUserId"))) {
                    JSONObject root = find("comments", "commentId", c.getString("rootId"));
                    out.add(commentNotice(2, c.getString("commentUserId"), time, root == null ? c : root, post)
                            .fluentPut("toMeComment", c.getString("content")).fluentPut("toMeCommentId", c.getString("commentId"))
                            .fluentPut("firstCommentVo", commentVo(c, post)));
                }
            }
        } else if (type == 2) {
            for (Object o : circle("posts")) {
                JSONObject post = (JSONObject) o;
                if (!me.equals(post.getString("userId"))) continue;
                for (Object liker : post.getJSONArray("likes")) {
                    if (me.equals(liker)) continue;
                    out.add(notice(3, (String) liker, likeTime((String) liker, post.getString("dynId")), post));
                }
            }
            for (Object o : circle("comments")) {
                JSONObject c = (JSONObject) o;
                JSONObject post = find("posts", "dynId", c.getString("dynId"));
                if (post == null || !me.equals(c.getString("commentUserId"))) continue;
                for (Object liker : c.getJSONArray("likes")) {
                    if (me.equals(liker)) continue;
                    out.add(commentNotice(4, (String) liker, likeTime((String) liker, c.getString("commentId")), c, post)
                            .fluentPut("firstCommentVo", commentVo(c, post)));
                }
            }
        } else if (type == 3) {
            for (Object o : circle("posts")) {
                JSONObject f = (JSONObject) o;
                if (me.equals(f.getString("userId"))) continue;
                long time = f.getLongValue("publishTime");
                JSONObject shared = valid(f.getString("shareDynId")) ? find("posts", "dynId", f.getString("shareDynId")) : null;
                JSONObject topic = valid(f.getString("shareTopicId")) ? find("topics", "topicId", f.getString("shareTopicId")) : null;
                if (shared != null && me.equals(shared.getString("userId"))) {
                    out.add(notice(5, f.getString("userId"), time, shared).fluentPut("toMeComment", f.getString("content"))
                            .fluentPut("toMeCommentId", f.getString("dynId")));
                } else if (topic != null && me.equals(topic.getString("userId"))) {
                    out.add(notice(6, f.getString("userId"), time, f).fluentPut("toMeComment", f.getString("content"))
                            .fluentPut("toMeCommentId", f.getString("dynId")).fluentPut("content", topic.getString("topicTitle"))
                            .fluentPut("notNickName", user(me).getString("nickName")));
                }
            }
        }
        out.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("gmtCreate")).reversed());
        return out;
    }

    /** Opening the first page marks the list read. */
    private String notices(Req r) {
        String me = me(r).getString("userId");
        int type = r.intParam("type", 1);
        JSONObject page = page(r, notices(me, type));
        if (r.intParam("pageIndex", 1) == 1) markRead(me, String.valueOf(type));
        return old("success", page);
    }

    /** The notices for everyone and those sent to the user, newest first. */
    private List<JSONObject> systemNotices(String me) {
        return message().getJSONArray("systemNotices").stream().map(o -> (JSONObject) o)
                .filter(n -> !valid(n.getString("userId")) || me.equals(n.getString("userId")))
                .sorted(Comparator.comparingLong((JSONObject n) -> n.getLongValue("pushTime")).reversed())
                .map(n -> new JSONObject(true).fluentPut("noticeId", n.get("noticeId")).fluentPut("noticeTitle", n.get("noticeTitle"))
                        .fluentPut("noticeContent", n.get("noticeContent")).fluentPut("pushTime", n.get("pushTime")))
                .collect(Collectors.toList());
    }

    private String systemNotices(Req r) {
        String me = me(r).getString("userId");
        JSONObject page = page(r, systemNotices(me));
        if (r.intParam("pageIndex", 1) == 1) markRead(me, "system");
        return old("success", page);
    }

    private List<JSONObject> follows(String targetId) {
        return circle("follows").stream().map(o -> (JSONObject) o).filter(f -> targetId.equals(f.getString("targetId")))
                .sorted(Comparator.comparingLong((JSONObject f) -> f.getLongValue("time")).reversed()).collect(Collectors.toList());
    }

    private boolean follows(String a, String b) {
        return circle("follows").stream().anyMatch(f -> a.equals(((JSONObject) f).getString("userId")) && b.equals(((JSONObject) f).getString("targetId")));
    }

    /** The user's fans, newest first, as FansBean; opening the first page marks them seen. */
    private String newFans(Req r) {
        String me = me(r).getString("userId");
        List<JSONObject> fans = follows(me).stream().map(f -> {
            JSONObject u = user(f.getString("userId")), b = new JSONObject(true);
            for (String k : new String[]{"userId", "nickName", "headPhoto", "companyName", "positionName"}) b.put(k, u.get(k));
            b.put("attentionStatus", follows(me, u.getString("userId")) ? 2 : 3);
            return b;
        }).collect(Collectors.toList());
        JSONObject page = page(r, fans);
        if (r.intParam("pageIndex", 1) == 1) markRead(me, "fans");
        return old("success", page);
    }

    private int unread(List<JSONObject> items, String timeKey, long since) {
        return (int) items.stream().filter(i -> i.getLongValue(timeKey) > since).count();
    }

    /** What arrived after each list was last opened, as MsgCount. */
    private String unreadNum(Req r) {
        String me = me(r).getString("userId");
        JSONObject count = new JSONObject(true);
        count.put("comUnReadNum", unread(notices(me, 1), "gmtCreate", readAt(me, "1")));
        count.put("praDynUnReadNum", unread(notices(me, 2), "gmtCreate", readAt(me, "2")));
        count.put("shareDynUnReadNum", unread(notices(me, 3), "gmtCreate", readAt(me, "3")));
        count.put("systemUnReadNum", unread(systemNotices(me), "pushTime", readAt(me, "system")));
        count.put("fansUnReadNum", unread(follows(me), "time", readAt(me, "fans")));
        return reply(r, count);
    }
}
