package com.fenlera.xiaolai.me;

import static com.fenlera.xiaolai.stubserver.Screens.start;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's tests: the stub server and the seed user 1001 signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class MeTestBase {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId("1001");
    }

    /** The me tab, as the app opens it (MainActivity with navType 3). */
    static MainActivity meTab() {
        return start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_ME));
    }

    /** The text of the last toast (ToastUtils shows its own view with a TextView in it), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    /** Clicks a view of the dialog on top. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    JSONObject user(String id) {
        for (Object u : server.server.data.getJSONArray("users")) {
            if (id.equals(((JSONObject) u).getString("userId"))) return (JSONObject) u;
        }
        throw new AssertionError("no user " + id);
    }

    JSONArray circle(String key) {
        return server.server.data.getJSONObject("circle").getJSONArray(key);
    }

    /** The seed user's points records (tradeTime, balanceType 1 income or 2 expense, amount). */
    JSONArray records() {
        return server.server.data.getJSONObject("mallBuy").getJSONObject("accounts").getJSONObject("1001").getJSONArray("records");
    }
}
