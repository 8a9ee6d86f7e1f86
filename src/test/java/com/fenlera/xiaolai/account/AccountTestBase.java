package com.fenlera.xiaolai.account;

import static com.fenlera.xiaolai.stubserver.Screens.start;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.AppConfig;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.ImUserInfo;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.helper.LoginHelper;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.splash.SplashActivity;
import com.tencent.imsdk.TIMCallBack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The app from its launcher activity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    @Rule public StubServerRule stub = new StubServerRule();

    /** The session singletons outlive Robolectric's application between tests of one sandbox. */
    @Before
    public void freshProcess() throws Exception {
        setStatic(UserInfoManager.class, "sUserInfoManager", null);
        setStatic(ImUserInfo.class, "sInstance", new ImUserInfo());
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Launches SplashActivity as the launcher does (after the first run's guide was seen). */
    protected static SplashActivity startApp() {
        AppConfig.isFirstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        allowPermissions(splash);
        return splash;
    }

    /** Answers the start's permission prompt as a user who allows every permission it asks for. */
    protected static void allowPermissions(SplashActivity splash) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("no permission prompt", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
    }

    /**
     * Waits until the app starts an activity of this class; returns its intent. The other started
     * intents are dropped, the older too (Robolectric hands out the newest first).
     */
    protected static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] started = new Intent[1];
        StubServerRule.await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started[0] == null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The login screen, reached from the start with no stored session. */
    protected static LoginComplexActivity loginScreenFromStart() {
        startApp();
        return start(LoginComplexActivity.class, awaitStarted(LoginComplexActivity.class));
    }

    /** A session as a previous run left it: the seed user's token as the server knows it. */
    protected void storeSession(String phone, String token) {
        JSONObject u = null;
        for (Object o : stub.server.data.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) u = (JSONObject) o;
        }
        LoginInfo info = JSON.parseObject(u.toJSONString(), LoginInfo.class);
        info.setToken(token);
        info.setTimUserSign("sig-" + token);
        LoginHelper.getInstance().initLogin(info, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The text of the app's last toast (ToastUtils shows it on its own layout). */
    protected static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : String.valueOf(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText());
    }

    protected static void awaitToast(String text) {
        StubServerRule.await(() -> text.equals(lastToast()));
    }
}
