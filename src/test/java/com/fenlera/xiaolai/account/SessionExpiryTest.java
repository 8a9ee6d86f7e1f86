package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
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
        awaitStarted(LoginComplexActivity.class);
        assertEquals("", UserInfoManager.getInstance().getToken());
        assertEquals("", UserInfoManager.getInstance().getUserId());
    }
}
