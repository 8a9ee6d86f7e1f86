package com.fenlera.xiaolai.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;

import com.fenlera.xiaolai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall tests' common ground: the stub server, the seed user signed in, waiting for answers. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so every row of a list is laid out and can be read
@Config(application = MyApplication.class, qualifiers = "w360dp-h2400dp")
public abstract class MallTestBase {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId("1001");
    }

    /** As until, and on a time-out lists what the screen shows. */
    protected static void until(Activity screen, BooleanSupplier condition) {
        try {
            until(condition);
        } catch (AssertionError e) {
            List<TextView> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            StringBuilder shown = new StringBuilder();
            for (TextView t : texts) shown.append('|').append(t.getText());
            lists(screen.getWindow().getDecorView(), shown);
            throw new AssertionError("timed out on " + screen.getClass().getSimpleName() + ", toast " + lastToast() + ", shows " + shown);
        }
    }

    /** Runs the main looper until the condition holds (answers come on RxJava's io threads). */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // the fake clock moves on with the real one, so layout frames and posted delays run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one asked to open, after checking it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView (or button) showing exactly this text under root, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean shows(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the list row showing this text (the row itself, as a user taps it), or the view. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            if (v.hasOnClickListeners()) break;
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Confirms the app's own alert dialog on top. */
    protected static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts carry their own layout). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView().findViewById(R.id.tv_toast_text);
        if (text == null || text.length() == 0) text = toast.getView().findViewById(R.id.tv_toast_title);
        return text == null ? null : text.getText().toString();
    }

    private static void lists(View v, StringBuilder out) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            out.append(" [list ").append(rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()).append(" items, ")
                    .append(rv.getChildCount()).append(" shown, h ").append(rv.getHeight()).append(" lm ").append(rv.getLayoutManager())
                    .append(" frozen ").append(rv.isLayoutFrozen()).append(" attached ").append(rv.isAttachedToWindow());
            for (View p = rv; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                out.append(" < ").append(p.getClass().getSimpleName()).append(p.getVisibility() == View.VISIBLE ? "" : p.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                        .append(' ').append(p.getWidth()).append('x').append(p.getHeight()).append(p.isLayoutRequested() ? " L" : "");
            }
            if (rv.getParent().getParent() instanceof ViewGroup) {
                ViewGroup box = (ViewGroup) rv.getParent().getParent();
                out.append(" siblings");
                for (int i = 0; i < box.getChildCount(); i++) {
                    out.append(' ').append(box.getChildAt(i).getClass().getSimpleName()).append(':').append(box.getChildAt(i).getHeight());
                }
            }
            out.append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JSONObject mallBrowse() {
        return server.server.data.getJSONObject("mallBrowse");
    }

    protected JSONObject mallBuy() {
        return server.server.data.getJSONObject("mallBuy");
    }

    protected JSONArray cart() {
        return mallBuy().getJSONArray("cart");
    }
}
