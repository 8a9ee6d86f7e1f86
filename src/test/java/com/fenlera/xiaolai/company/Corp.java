package com.fenlera.xiaolai.company;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServer;

import java.util.function.Predicate;

/** What the company tests share: signing in as a seed user, counting a list's rows, server state. */
final class Corp {
    static final String MANAGER = "1001", STAFF = "1002", NEWCOMER = "1003";

    private Corp() {
    }

    /** The session the login screen leaves behind: 1001 holds token seed-token-1001; 1002/1003 are given one on the server. */
    static void signIn(String userId) {
        String token = "seed-token-" + userId;
        JSONObject user = row("users", u -> userId.equals(u.getString("userId")));
        user.put("token", token);
        UserInfoManager.getInstance().setToken(token);
        UserInfoManager.getInstance().setUserId(userId);
        UserInfoManager.getInstance().setLaipayStatus(user.getIntValue("laipayStatus"));
    }

    /** The rows a list holds (a quick adapter's data, without its header, footer or load-more rows). */
    static int count(Activity screen, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        if (adapter instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static JSONObject state() {
        try {
            return StubServer.get().data;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A row of a top-level list of the server state or of its "corp" section. */
    static JSONObject row(String section, Predicate<JSONObject> p) {
        Object list = state().containsKey(section) ? state().get(section) : state().getJSONObject("corp").get(section);
        for (Object o : (Iterable<?>) list) {
            if (p.test((JSONObject) o)) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject employee(String userId) {
        return row("employees", e -> userId.equals(e.getString("userId")));
    }

    static JSONObject company(String compId) {
        return row("companies", c -> compId.equals(c.getString("compId")));
    }

    static JSONObject account(String userId) {
        return state().getJSONObject("mallBuy").getJSONObject("accounts").getJSONObject(userId);
    }
}
