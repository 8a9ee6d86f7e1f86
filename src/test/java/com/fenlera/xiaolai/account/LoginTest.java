/*
 * Password login from a fresh start. It covers three cases: a correct password storing the
 * server's token, a wrong one showing the refusal toast, and client-side phone checks that open no
 * screen.
 */
package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with phone and password on the login card. */
public class LoginTest extends AccountTestBase {

    /**
     * Each call starts the app anew and reaches the login screen before filling in the form.
     */
    private LoginComplexActivity login(String phone, String password) {
        LoginComplexActivity login = loginScreenFromStart();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.login_button);
        return login;
    }

    @Test
    public void goodPasswordOpensHomeWithTheSession() {
        login("13800000001", "abc12345");
        awaitStarted(MainActivity.class);
        // The session's token equals the one the server holds for users entry 0.
        assertEquals(stub.server.data.getJSONArray("users").getJSONObject(0).getString("token"),
                UserInfoManager.getInstance().getToken());
        assertEquals("1001", UserInfoManager.getInstance().getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginComplexActivity login = login("13800000001", "wrong-pass");
        // Waits for the refusal toast, then checks that the loading overlay is hidden again.
        awaitToast("手机号或密码错误");
        assertEquals(View.GONE, login.findViewById(R.id.ll_loading).getVisibility());
        // No token stored after the failed login.
        assertEquals("", UserInfoManager.getInstance().getToken());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        LoginComplexActivity login = login("", "abc12345");
        // The empty-phone toast comes first.
        awaitToast("请输入账号");
        // A 7-digit number is rejected by the phone format check.
        type(login, R.id.login_phone, "1380000");
        click(login, R.id.login_button);
        awaitToast("请输入正确的手机号码");
        assertEquals(View.GONE, login.findViewById(R.id.ll_loading).getVisibility());
        // loginScreenFromStart drained the start intents, so an empty queue means neither attempt
        // opened a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
