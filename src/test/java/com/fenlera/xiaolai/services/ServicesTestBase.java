package com.fenlera.xiaolai.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The service areas' tests: the stub server, the seed user signed in near the West Lake, waiting for answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public abstract class ServicesTestBase {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId("1001");
        UserInfoManager.getInstance().setLatitude(30.2592);
        UserInfoManager.getInstance().setLongitude(120.1600);
        UserInfoManager.getInstance().setLaipayStatus(1);
        RuntimeEnvironment.getApplication().getSharedPreferences("amap_location", 0).edit().putString("latitude", "30.2592")
                .putString("longitude", "120.16").putString("city", "杭州市").putString("adCode", "330106").commit();
    }

    /** The home tab's shortcut with this label, tapped: the screen it opens. */
    static <T extends Activity> T shortcut(String label, Class<T> screen) {
        MainActivity main = start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_HOME));
        until(() -> main.findViewById(R.id.rv_mall_classification) != null && count(main.findViewById(R.id.rv_mall_classification)) > 0);
        RecyclerView grid = main.findViewById(R.id.rv_mall_classification);
        for (int i = 0; i < count(grid); i++) {
            View item = row(grid, i);
            if (label.equals(text(item, R.id.classification))) {
                item.performClick();
                return next(main, screen);
            }
        }
        throw new AssertionError("no shortcut " + label);
    }

    /** Runs the main looper until the condition holds (answers come on RxJava's io threads). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Checks the screen the given one asked to open and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The intent of the screen started last by the app (from any context). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row {@code position} of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    JSONObject section(String name) {
        return server.server.data.getJSONObject(name);
    }

    JSONArray list(String name) {
        return server.server.data.getJSONArray(name);
    }
}
