package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;

import org.junit.Test;

/** A stored token the server no longer knows: the first call that needs it answers 10001. */
public class SessionExpiryTest extends AccountTestBase {

    @Test
    public void expiredTokenResetsTheUserAndOpensLogin() {
        storeSession("13800000001", "token-from-an-old-login");
        startApp();
        MainActivity main = start(MainActivity.class, awaitStarted(MainActivity.class));
        click(main, R.id.rb_main_me);
        LoginComplexActivity[] login = {start(LoginComplexActivity.class, awaitStarted(LoginComplexActivity.class))};
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertEquals("", UserInfoManager.getInstance().getUserId());
        // the agreement it opens (once its ids are in) carries the token as it is now, not the ended session's
        Intent[] agreement = new Intent[1];
        StubServerRule.await(() -> {
            click(login[0], R.id.container_protocol);
            for (Intent next; (next = shadowOf(login[0]).getNextStartedActivity()) != null; ) {
                if (next.hasExtra("HTMLSTRING")) agreement[0] = next;
                // each later 10001 of the ended session cancels the running requests (the ids too) and opens login again
                else if (next.getComponent() != null && LoginComplexActivity.class.getName().equals(next.getComponent().getClassName())) login[0] = start(LoginComplexActivity.class, next);
            }
            return agreement[0] != null;
        });
        assertTrue(agreement[0].getStringExtra("HTMLSTRING").contains("&token=&contentId="));
    }
}
