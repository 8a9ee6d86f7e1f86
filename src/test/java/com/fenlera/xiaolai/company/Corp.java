package com.fenlera.xiaolai.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** What the company tests share: signing in as a seed user, waiting for answers, reaching screens, server state. */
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

    /** Runs the main looper until the condition holds (answers arrive on RxJava's io threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, created and resumed as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The item view at an adapter position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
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
