package com.fenlera.xiaolai.mall;

import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;

import com.fenlera.xiaolai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall tests' common ground: the stub server, the seed user signed in, waiting for answers. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so every row of a list is laid out and can be read
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MallTestBase {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId("1001");
    }

    /** As StubServerRule.await, and on a time-out lists what the screen shows. */
    protected static void until(Activity screen, BooleanSupplier condition) {
        try {
            await(condition);
        } catch (AssertionError e) {
            List<TextView> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            StringBuilder shown = new StringBuilder();
            for (TextView t : texts) shown.append('|').append(t.getText());
            lists(screen.getWindow().getDecorView(), shown);
            throw new AssertionError("timed out on " + screen.getClass().getSimpleName() + ", toast " + lastToast() + ", shows " + shown);
        }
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

    /** Whether some text on the screen contains this part. */
    protected static boolean showsPart(Activity screen, String part) {
        List<TextView> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts.stream().anyMatch(t -> t.getText().toString().contains(part));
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

    /** Whether the list row showing this text shows these views, each with a size, in the order a user reads them. */
    protected static boolean readInOrder(View root, String text, int... ids) {
        View row = find(root, text);
        if (row == null) return false;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        int[] last = new int[4];
        for (int id : ids) {
            View v = row.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // each one right of the one before on its line, or below it
            if (v.getWidth() == 0 || v.getHeight() == 0 || at[0] < last[2] && at[1] < last[3]) return false;
            last = new int[] {at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()};
        }
        return true;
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
                    .append(rv.getChildCount()).append(" shown, h ").append(rv.getHeight());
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
