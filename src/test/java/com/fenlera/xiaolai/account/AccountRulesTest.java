/*
 * Account screens refusing requests the stub server rejects. In one test, an already registered
 * phone gets no SMS code; in the other, a wrong code leaves the old password and no session.
 */
package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.login.ForgetPasswordActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;

import org.junit.Test;

/** The server's refusals the account screens act on. */
public class AccountRulesTest extends AccountTestBase {

    /**
     * 13800000001 is a seeded, registered phone.
     */
    @Test
    public void registeredPhoneGetsNoCodeAndTheCountdownIsReset() {
        LoginComplexActivity login = loginScreenFromStart();
        // Switches the login screen to its register card.
        click(login, R.id.login_title2);
        type(login, R.id.re_phone, "13800000001");
        click(login, R.id.re_get_verification);
        awaitToast(login.getString(R.string.registration_phone_has_registered_warning));
        TextView getCode = login.findViewById(R.id.re_get_verification);
        // The get-code button is enabled again after the refusal, so the countdown is not running.
        assertTrue(getCode.isEnabled());
        // The server issued no code for the phone.
        assertNull(stub.server.smsCode("13800000001"));
    }

    @Test
    public void wrongSmsCodeKeepsTheOldPassword() {
        String phone = "13800000002";
        // Opened directly with an empty intent, not through the login screen.
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new android.content.Intent());
        type(forget, R.id.reset_phone, phone);
        click(forget, R.id.reset_get_verification);
        StubServerRule.await(() -> stub.server.smsCode(phone) != null);
        // Types a code sure to differ from the issued one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(forget, R.id.reset_verification, stub.server.smsCode(phone).equals("000000") ? "111111" : "000000");
        type(forget, R.id.reset_password, "newpass99");
        click(forget, R.id.reset_button);
        awaitToast("验证码错误");
        // Users entry 1 is the seed for 13800000002; its password is unchanged.
        assertEquals("abc12345", stub.server.data.getJSONArray("users").getJSONObject(1).getString("password"));
        // An empty token means no session was stored.
        assertEquals("", UserInfoManager.getInstance().getToken());
    }
}
