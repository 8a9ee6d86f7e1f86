/*
 * Password reset reached from the login card, ending in a logged-in home. The test drives the
 * screen with the server's issued SMS code and checks both the stored password and the session's
 * user.
 */
package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.login.ForgetPasswordActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;

import org.junit.Test;

/** "Forgot password" from the login card: SMS code, new password, logged in. */
public class ForgetPasswordTest extends AccountTestBase {

    @Test
    public void newPasswordWithSmsCodeLogsIn() {
        String phone = "13800000002";
        LoginComplexActivity login = loginScreenFromStart();
        // The link only records a start intent; the ForgetPasswordActivity is built from that
        // intent.
        click(login, R.id.login_forgot_password);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, awaitStarted(ForgetPasswordActivity.class));
        type(forget, R.id.reset_phone, phone);
        click(forget, R.id.reset_get_verification);
        // The code request is asynchronous, so the test waits until the server has issued one.
        StubServerRule.await(() -> stub.server.smsCode(phone) != null);
        type(forget, R.id.reset_verification, stub.server.smsCode(phone));
        type(forget, R.id.reset_password, "newpass99");
        click(forget, R.id.reset_button);

        // Reaching home shows the reset also logged the user in.
        awaitStarted(MainActivity.class);
        assertEquals("newpass99", stub.server.data.getJSONArray("users").getJSONObject(1).getString("password"));
        // 1002 is the seeded user id of this phone.
        assertEquals("1002", UserInfoManager.getInstance().getUserId());
    }
}
