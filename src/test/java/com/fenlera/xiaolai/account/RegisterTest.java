package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.login.RegisterFinishActivity;

import org.junit.Test;

/** Registering on the register card with an SMS code, then "随便逛逛" to the life circle. */
public class RegisterTest extends AccountTestBase {

    @Test
    public void registerWithSmsCodeLogsInAndOpensLifeCircle() {
        String phone = "13900000009";
        LoginComplexActivity login = loginScreenFromStart();
        click(login, R.id.login_title2);
        type(login, R.id.re_phone, phone);
        click(login, R.id.re_get_verification);
        StubServerRule.await(() -> stub.server.smsCode(phone) != null);
        type(login, R.id.re_verification, stub.server.smsCode(phone));
        type(login, R.id.re_password, "pass1234");
        click(login, R.id.login_button);

        RegisterFinishActivity finish = start(RegisterFinishActivity.class, awaitStarted(RegisterFinishActivity.class));
        assertEquals(phone, stub.server.data.getJSONArray("users").getJSONObject(3).getString("phone"));
        assertEquals(stub.server.data.getJSONArray("users").getJSONObject(3).getString("userId"),
                UserInfoManager.getInstance().getUserId());
        click(finish, R.id.btn_to_main);
        Intent main = awaitStarted(MainActivity.class);
        assertEquals(0, main.getIntExtra("navType", -1));

        // as a fan of 13800000001, the new user's row shows no company or position it never set
        stub.server.data.getJSONObject("circle").getJSONArray("follows").add(new JSONObject()
                .fluentPut("userId", UserInfoManager.getInstance().getUserId()).fluentPut("targetId", "1001"));
        RecyclerView fans = start(FriendListActivity.class, FriendListActivity.newIntent("1001", FriendListActivity.FriendType.FANS))
                .findViewById(R.id.rcv_data_list);
        StubServerRule.await(() -> fans.getAdapter() != null && ((BaseQuickAdapter<?, ?>) fans.getAdapter()).getData().size() == 1);
        assertEquals("", text(item(fans, 0), R.id.company));
    }
}
