package com.fenlera.xiaolai.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tests: the stub server, user 1001 signed in (session and IM) as after login, waiting for answers. */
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
        for (TIMConversation c : TIMManagerExt.getInstance().getConversationList()) {
            TIMManagerExt.getInstance().deleteConversation(c.getType(), c.getPeer());
        }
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
    }

    static void until(BooleanSupplier condition) {
        StubServerRule.await(condition);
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

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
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

    /** The item view at an adapter position, after laying the list out. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the given one asked to open, after checking it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }
}
