package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.SettingActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.login.RegisterFinishActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Registering on the register card with an SMS code, then "随便逛逛" to the life circle. */
@Config(shadows = RegisterTest.ShadowTaskActivityCompat.class)
public class RegisterTest extends AccountTestBase {

    /**
     * Robolectric keeps no task; here the screens the test opened stand for it, and finishAffinity
     * finishes them, the caller and all below it, as the system does.
     */
    @Implements(ActivityCompat.class)
    public static class ShadowTaskActivityCompat {
        @Implementation
        public static void finishAffinity(Activity activity) {
            List<ActivityController<?>> task = ReflectionHelpers.getStaticField(Screens.class, "sOpen");
            task.forEach(screen -> screen.get().finish());
        }
    }

    @Test
    public void registerWithSmsCodeLogsInAndOpensLifeCircle() {
        String phone = "13900000009";
        LoginComplexActivity first = loginScreenFromStart();
        type(first, R.id.login_phone, "13800000001");
        type(first, R.id.login_password, "abc12345");
        click(first, R.id.login_button);
        // 13800000001 logs out in 我的 → 设置; the new user registers on that login screen
        MainActivity old = start(MainActivity.class, awaitStarted(MainActivity.class));
        click(old, R.id.rb_main_me);
        click(old, R.id.iv_person_setting);
        SettingActivity setting = start(SettingActivity.class, awaitStarted(SettingActivity.class));
        click(setting, R.id.out_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        LoginComplexActivity login = start(LoginComplexActivity.class, awaitStarted(LoginComplexActivity.class));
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
        // its CLEAR_TOP would bring back a home left in the task: the logout left none, and the
        // new home lists the new user's notices only
        assertTrue(old.isFinishing());
        MainActivity home = start(MainActivity.class, main);
        click(home, R.id.rb_main_message);
        ((ViewPager) home.findViewById(R.id.vp_message)).setCurrentItem(MessageMainTab.NOTIFICATION.ordinal());
        RecyclerView notices = home.findViewById(R.id.rcv_notification_list);
        StubServerRule.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);
        assertEquals("欢迎使用", text(item(notices, 0), R.id.title));

        // as a fan of 13800000001, the new user's row shows no company or position it never set
        stub.server.data.getJSONObject("circle").getJSONArray("follows").add(new JSONObject()
                .fluentPut("userId", UserInfoManager.getInstance().getUserId()).fluentPut("targetId", "1001"));
        RecyclerView fans = start(FriendListActivity.class, FriendListActivity.newIntent("1001", FriendListActivity.FriendType.FANS))
                .findViewById(R.id.rcv_data_list);
        StubServerRule.await(() -> fans.getAdapter() != null && ((BaseQuickAdapter<?, ?>) fans.getAdapter()).getData().size() == 1);
        assertEquals("", text(item(fans, 0), R.id.company));
    }
}
