/*
 * Sets up what every service test shares: the stub server rule, a signed-in seed user placed by
 * coordinates and by the location preferences, and helpers. The helpers open a home shortcut,
 * count list rows and reach the server's JSON data. Subclasses use section and list to seed a case
 * before opening screens and to check what the screens sent.
 */
package com.fenlera.xiaolai.services;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service areas' tests: the stub server, the seed user signed in near the West Lake, the home tab's shortcuts. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServicesTestBase {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own rule object.
     */
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // User id 1001 matches the userId the tests put on seeded cart rows and accounts.
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId("1001");
        UserInfoManager.getInstance().setLatitude(30.2592);
        UserInfoManager.getInstance().setLongitude(120.1600);
        UserInfoManager.getInstance().setLaipayStatus(1);
        // The same position, city and area code are written with commit, which writes
        // synchronously, so they are stored before any screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("amap_location", 0).edit().putString("latitude", "30.2592")
                .putString("longitude", "120.16").putString("city", "杭州市").putString("adCode", "330106").commit();
    }

    /** The home tab's shortcut with this label, tapped: the screen it opens. */
    static <T extends Activity> T shortcut(String label, Class<T> screen) {
        MainActivity main = start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_HOME));
        // The home grid is awaited to exist and to have items before it is searched.
        await(() -> main.findViewById(R.id.rv_mall_classification) != null && count(main.findViewById(R.id.rv_mall_classification)) > 0);
        RecyclerView grid = main.findViewById(R.id.rv_mall_classification);
        // Each grid item's classification text is compared with the label; the first match is
        // tapped and the screen it started is returned.
        for (int i = 0; i < count(grid); i++) {
            View item = item(grid, i);
            if (label.equals(text(item, R.id.classification))) {
                item.performClick();
                return next(main, screen);
            }
        }
        // With no match the test fails, naming the missing label.
        throw new AssertionError("no shortcut " + label);
    }

    /** The intent of the screen started last by the app (from any context). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int count(RecyclerView list) {
        // An unset adapter counts as zero rows, so await conditions can poll lists that have no
        // adapter yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    JSONObject section(String name) {
        // This is the JSON the tests change to seed a case and read to check what the screens
        // sent.
        return server.server.data.getJSONObject(name);
    }

    JSONArray list(String name) {
        return server.server.data.getJSONArray(name);
    }
}
