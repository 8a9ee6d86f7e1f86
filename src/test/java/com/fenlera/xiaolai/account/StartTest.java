/*
 * Drives the launcher flow under Robolectric with the helpers of AccountTestBase and the stub
 * server it holds. Each test first shapes what the app will find: nothing stored, a stored
 * session, or stub data with a raised minimum version or no app section at all. It then starts the
 * splash screen and waits for the activity that screen launches next. The tests cover the guide
 * leading to login, a stored session going straight to the home tab, a forced update that keeps
 * the splash alive, and a failed version check that still reaches login.
 */
package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.login.UpdateActivity;
import com.fenlera.xiaolai.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher activity: guide on the first run, then login, or home with a stored session; forced update. */
public class StartTest extends AccountTestBase {

    @Test
    public void firstRunShowsGuideThenLogin() {
        // setup() runs the splash through create, start and resume, so the guide's visibility is
        // read on a fresh launch with no stored session.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_guide).getVisibility());
        click(splash, R.id.btn_next);
        allowPermissions(splash);
        // awaitStarted returns only once the splash has launched login, which here comes after the
        // next button and the permission answer.
        Intent login = awaitStarted(LoginComplexActivity.class);
        assertTrue(login.getBooleanExtra(LoginComplexActivity.EXTRA_FIRST_LOGIN, false));
    }

    @Test
    public void storedSessionOpensHome() {
        storeSession("13800000001", "seed-token-1001");
        startApp();
        // The stored session skips login entirely: the first activity started is the main screen,
        // which opens on its home tab.
        MainActivity main = start(MainActivity.class, awaitStarted(MainActivity.class));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    @Test
    public void oldVersionIsForcedToUpdate() {
        // The stub's app section drives the version check; a minVersion of 2 is what makes this
        // run a forced update.
        stub.server.data.getJSONObject("app").put("minVersion", 2);
        SplashActivity splash = startApp();
        Intent update = awaitStarted(UpdateActivity.class);
        assertEquals(stub.server.data.getJSONObject("app").getString("updateUrl"), update.getStringExtra("EXTRA_URL"));
        assertTrue(update.getBooleanExtra("is_force", false));
        // Under a forced update the splash must stay alive rather than finish.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedVersionCheckStillOpensLogin() {
        // With the app section gone the version request fails, and the launcher still moves on to
        // login.
        stub.server.data.remove("app");
        startApp();
        awaitStarted(LoginComplexActivity.class);
    }
}
