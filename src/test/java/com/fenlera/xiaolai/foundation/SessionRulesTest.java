package com.fenlera.xiaolai.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.login.UpdateActivity;
import com.fenlera.xiaolai.ui.mall.shoppingcart.ShoppingCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules every screen on the new client (ApiStore, BaseSubscriber2, CommonRequestInterceptor)
 * rests on, seen from the cart: a session the server no longer knows sends the user to login, an
 * app below the server's minimum version is sent to the forced update.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    @Rule public StubServerRule server = new StubServerRule();

    /** The next screen the app starts (from any context), waiting for the server's answer. */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        StubServerRule.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void expiredSessionSignsOutAndOpensLogin() {
        UserInfoManager.getInstance().setUserId("1001");
        UserInfoManager.getInstance().setToken("token-from-an-old-session");

        Screens.start(ShoppingCartActivity.class, new Intent());

        Intent next = nextStarted();
        assertEquals(LoginComplexActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void appBelowMinimumVersionIsForcedToUpdate() {
        UserInfoManager.getInstance().setUserId("1001");
        UserInfoManager.getInstance().setToken("seed-token-1001");
        server.server.data.getJSONObject("app").put("minVersion", 2);

        Screens.start(ShoppingCartActivity.class, new Intent());

        Intent next = nextStarted();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.server.data.getJSONObject("app").getString("updateUrl"), next.getStringExtra("EXTRA_URL"));
        assertTrue(next.getBooleanExtra("is_force", false));
    }
}
