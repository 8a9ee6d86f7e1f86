package com.fenlera.xiaolai.message;

import static com.fenlera.xiaolai.stubserver.Screens.start;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.util.Foreground;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tests: the stub server, user 1001 signed in (session and IM) as after login, the message tab's pages. */
@RunWith(RobolectricTestRunner.class)
public abstract class MessageTestBase {
    static final String ME = "1001";
    /** The IM identifiers (timUserId) of user 1001, who is signed in, and of 1002. */
    static final String MY_IM = "tim1001", THEIR_IM = "tim1002";

    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() throws Exception {
        // singletons outlive the previous test's application within one sandbox
        Field foreground = Foreground.class.getDeclaredField("sInstance");
        foreground.setAccessible(true);
        foreground.set(null, null);
        Field resumed = MainActivity.class.getDeclaredField("sResumed");
        resumed.setAccessible(true);
        resumed.set(null, false);
        EventBus.getDefault().removeAllStickyEvents();
        // the user allowed location when the home tab, which starts with MainActivity, asked, and is located
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.fenlera.xiaolai.constant.Constants.LOCATION_PERMISSIONS);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("amap_location", 0).edit().putString("latitude", "30.2592")
                .putString("longitude", "120.16").putString("city", "杭州市").putString("adCode", "330106").commit();
        UserInfoManager.getInstance().setToken("seed-token-1001");
        UserInfoManager.getInstance().setUserId(ME);
        TimLoginHelper.getInstance().login(MY_IM, "sig-1001", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                TimLoginHelper.getInstance().onSuccess(false, false);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (TIMConversation c : TIMManagerExt.getInstance().getConversationList()) {
            TIMManagerExt.getInstance().deleteConversation(c.getType(), c.getPeer());
        }
    }

    /** A section of the server's life-circle state, where other users' comments, likes and forwards land. */
    JSONArray circle(String section) {
        return server.server.data.getJSONObject("circle").getJSONArray(section);
    }

    /** Another user commented on a post (rootId "0") or replied in a thread. */
    JSONObject comment(String userId, String dynId, String content, String rootId, String replyUserId) {
        JSONObject c = new JSONObject().fluentPut("commentId", String.valueOf(server.server.nextId())).fluentPut("dynId", dynId)
                .fluentPut("commentUserId", userId).fluentPut("content", content).fluentPut("gmtCreate", System.currentTimeMillis())
                .fluentPut("rootId", rootId).fluentPut("replyUserId", replyUserId).fluentPut("likes", new JSONArray());
        circle("comments").add(c);
        return c;
    }

    /** The message tab, as the app opens it (MainActivity with navType 2). */
    static MainActivity messageTab() {
        return start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_MESSAGE));
    }

    static MessageMainFragment messages(Activity screen) {
        MessageMainFragment f = (MessageMainFragment) ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(x -> x instanceof MessageMainFragment).findFirst().orElse(null);
        assertNotNull("no message tab", f);
        return f;
    }

    static ViewPager pager(MessageMainFragment f) {
        return f.getView().findViewById(R.id.vp_message);
    }

    /** Shows a page of the message tab, as a tap on its tab does. */
    static View page(MessageMainFragment f, MessageMainTab tab) {
        pager(f).setCurrentItem(tab.ordinal(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_message + ":" + tab.ordinal()).getView();
    }

    static TextView badge(MessageMainFragment f, MessageMainTab tab) {
        View tabs = f.getView().findViewById(R.id.stl_message_tabs);
        return ((com.ogaclejapan.smarttablayout.SmartTabLayout) tabs).getTabAt(tab.ordinal()).findViewById(R.id.tv_tab_badge);
    }

}
