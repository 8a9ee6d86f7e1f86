/*
 * Robolectric tests that drive the life-circle screens and check both what the screens refuse on
 * their own and what reaches the stub server's JSON state. Each test starts activities through the
 * Screens helpers, clicks or types into their views, then polls with await until the UI or the
 * server data reaches the expected state. The StubServerRule field holds that server state, and
 * posts() reads the size of its circle posts array so a test can tell whether a publish got
 * through. signIn runs before every test, so each screen works as the signed-in user with storage
 * and camera permissions already granted.
 */
package com.fenlera.xiaolai.circle;

import static com.fenlera.xiaolai.circle.Circle.post;
import static com.fenlera.xiaolai.circle.Circle.row;
import static com.fenlera.xiaolai.stubserver.Screens.item;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.ForwardingActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.PersonalDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SingleTopicActivity;
import com.fenlera.xiaolai.ui.circle.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.widget.TopicEditText;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the life-circle screens apply before or after asking the server. */
@RunWith(RobolectricTestRunner.class)
public class CircleRulesTest {
    /**
     * The rule's server.data is the JSON state the tests both read and change directly: posts()
     * counts it, and the chat test adds a follow row to it.
     */
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Runs before each test. It signs in through Circle and grants write-storage and camera
     * permissions, so a screen that checks them finds them granted.
     */
    @Before
    public void signIn() {
        Circle.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    /**
     * Counts the circle posts held by the stub server. textLimitsAndAnEmptyPost expects 4 after
     * its rejected attempts and 5 after the accepted share, so the count only moves when a publish
     * really reaches the server.
     */
    private int posts() {
        return server.server.data.getJSONObject("circle").getJSONArray("posts").size();
    }

    @Test
    public void textLimitsAndAnEmptyPost() {
        // Builds the topic bean (id 301) from JSON with Gson; ForwardingActivity receives it under
        // the topicData extra.
        TopicDetailsBean topic = new com.google.gson.Gson().fromJson("{\"topicId\":\"301\",\"topicTitle\":\"周末去哪儿\"}", TopicDetailsBean.class);
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ForwardingActivity.class).putExtra("topicData", topic);
        ForwardingActivity forward = Screens.start(ForwardingActivity.class, share);
        ((EditText) forward.findViewById(R.id.edt_content)).setText(String.join("", Collections.nCopies(151, "字")));
        // 151 characters is one over the 150 limit, so this click must not publish; later the
        // screen is still open and posts() still reads 4.
        forward.findViewById(R.id.ll_base_right_titlebar_container).performClick();

        // An empty publish screen is submitted; settle lets pending work run, so a post sent in
        // error would show up in posts().
        PublishCircleActivity publish = Screens.start(PublishCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishCircleActivity.class));
        publish.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        Screens.settle(600);

        // in a topic, the topic tag does not count against the 150 characters
        Intent inTopic = new Intent(RuntimeEnvironment.getApplication(), PublishCircleActivity.class)
                .putExtra("topicId", "301").putExtra("topicTitle", "周末去哪儿");
        // The topicId and topicTitle extras put the topic into the field as a span, and
        // getTextExcludeSpans counts only the text around it.
        TopicEditText text = Screens.start(PublishCircleActivity.class, inTopic).findViewById(R.id.edt_publish_content);
        // 1 plus 199 appended characters make 200 typed; only 150 remain outside the topic span,
        // so the field cuts input at 150.
        text.append("字");
        text.append(String.join("", Collections.nCopies(199, "字")));
        assertEquals(150, text.getTextExcludeSpans().length());
        // The topic from the extras is the first entry of the field's topic list.
        assertEquals("301", text.getTopicList().get(0).getPartyId());

        // 今天吃什么 → 参与话题: the first paste of 145 characters keeps them all, beside the topic
        SingleTopicActivity food = Screens.start(SingleTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), SingleTopicActivity.class).putExtra("TOPICID", "302"));
        // Waits for topic 302's title, shown between # marks, so the join tap acts on a loaded
        // topic.
        await(() -> "#今天吃什么#".contentEquals(((TextView) food.findViewById(R.id.tv_initiator_title)).getText()));
        food.findViewById(R.id.fl_join_topic).performClick();
        // Screens.next returns the PublishCircleActivity that the join click started.
        TopicEditText joined = Screens.next(food, PublishCircleActivity.class).findViewById(R.id.edt_publish_content);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", String.join("", Collections.nCopies(145, "饭"))));
        // The paste goes through the context-menu path rather than setText. 145 is under 150, so
        // nothing is cut and the topic 302 span stays beside it.
        joined.onTextContextMenuItem(android.R.id.paste);
        assertEquals(145, joined.getTextExcludeSpans().length());
        assertEquals("302", joined.getTopicList().get(0).getPartyId());
        // Neither rejected screen closed and the post count is unchanged, so neither the
        // over-limit share nor the empty post reached the server.
        assertFalse(forward.isFinishing());
        assertFalse(publish.isFinishing());
        assertEquals(4, posts());

        // exactly 150 characters are within the limit: the share is published and the screen closes
        ((EditText) forward.findViewById(R.id.edt_content)).setText(String.join("", Collections.nCopies(150, "字")));
        // 150 equals the limit, so this click publishes. The test waits for the screen to finish
        // and then expects one more post (5).
        forward.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        await(forward::isFinishing);
        assertEquals(5, posts());
    }

    @Test
    public void picturesStopAtNine() {
        PublishCircleActivity publish = Screens.start(PublishCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishCircleActivity.class));
        Uri[] twelve = new Uri[12];
        for (int i = 0; i < twelve.length; i++) twelve[i] = Uri.parse("file:///sdcard/p" + i + ".png");
        // Twelve file URIs are handed to Circle.pick at once, more than the screen accepts.
        Circle.pick(publish, twelve);
        RecyclerView images = publish.findViewById(R.id.rcv_images);
        // nine pictures and no add tile after them
        assertEquals(9, images.getAdapter().getItemCount());
        // Position 8 is the last of nine items, and view type 0 there means a picture rather than
        // the add tile.
        assertEquals(0, images.getAdapter().getItemViewType(8));
    }

    /** Turned while the picture chooser shows: the chooser it brings back still opens the gallery. */
    @Test
    public void pictureChooserAnswersAfterTheScreenTurns() {
        // setup() creates, starts and resumes the activity before the picture tile is tapped.
        org.robolectric.android.controller.ActivityController<PublishCircleActivity> turned =
                org.robolectric.Robolectric.buildActivity(PublishCircleActivity.class).setup();
        // Tapping the first tile's image shows the chooser; idling the main looper lets its dialog
        // fragment be added.
        item(turned.get().findViewById(R.id.rcv_images), 0).findViewById(R.id.image).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate() replays a configuration change. The restored photoDialog fragment is looked
        // up on the new activity, not the old one.
        PublishCircleActivity publish = turned.recreate().get();
        ((android.support.v4.app.DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("photoDialog"))
                .getDialog().findViewById(R.id.btn_gallery).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The gallery button of the restored dialog must start an activity for result from the new
        // activity.
        assertNotNull(shadowOf(publish).getNextStartedActivityForResult());
        // Tears the controller down so the recreated activity does not outlive the test.
        turned.pause().stop().destroy();
    }

    /** The post's author shows once the detail has loaded. */
    private static boolean loaded(DynamicDetailActivity detail) {
        // The author's nickname lives in the comment list's header layout, which BaseQuickAdapter
        // keeps apart from the items; non-empty text means the detail has been bound.
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        return ((TextView) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(R.id.nickname)).length() > 0;
    }

    /** The detail's menu deletes one's own post and reports another's author. */
    @Test
    public void postMenuDeletesOwnPostOrReportsTheAuthor() {
        // Post 503 is opened with Circle.ME as author, so the menu's first option acts on one's
        // own post.
        DynamicDetailActivity own = Screens.start(DynamicDetailActivity.class, DynamicDetailActivity.newIntent("503", Circle.ME));
        await(() -> loaded(own));
        own.getBarLayout().getTitleRight().performClick();
        // The first option is chosen and Circle.confirm accepts the dialog that follows; the
        // screen finishes and the post is gone from the server data.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), 0).performClick();
        Circle.confirm();
        await(own::isFinishing);
        assertNull(post("503"));

        // Post 502 belongs to 1003, another user, so the same first option files a report instead.
        DynamicDetailActivity other = Screens.start(DynamicDetailActivity.class, DynamicDetailActivity.newIntent("502", "1003"));
        await(() -> loaded(other));
        other.getBarLayout().getTitleRight().performClick();
        item(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), 0).performClick();
        Circle.confirm();
        // The report row for 1003 is polled for, and post 502 must still exist afterwards.
        await(() -> row("reports", r -> "1003".equals(r.getString("reportedId"))) != null);
        assertNotNull(post("502"));
    }

    /** 1003 takes messages from her fans only: the chat opens once 1001 follows her. */
    @Test
    public void chatOpensOnlyWhenTheUserAllowsIt() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("USERID", "1003");
        PersonalDetailActivity user = Screens.start(PersonalDetailActivity.class, page);
        await(() -> "王芳".contentEquals(((android.widget.TextView) user.findViewById(R.id.tv_personal_name)).getText()));
        // Without a follow row the chat button starts nothing; settle gives the check time to
        // finish before asserting.
        user.findViewById(R.id.btn_personal_chat).performClick();
        Screens.settle(600);
        assertNull(shadowOf(user).getNextStartedActivity());

        // A follow from ME to 1003 is added straight to the server data, with no UI step, so the
        // next click gets a different answer from the server.
        server.server.data.getJSONObject("circle").getJSONArray("follows")
                .add(new com.alibaba.fastjson.JSONObject().fluentPut("userId", Circle.ME).fluentPut("targetId", "1003"));
        user.findViewById(R.id.btn_personal_chat).performClick();
        // Polls the application's started-activity queue; the chat screen is matched by its
        // class-name suffix.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
    }

    /** The older user page (ui/lifecircle): the profile from the server and a row per post, shared or not. */
    @Test
    public void olderUserPageShowsTheProfileAndThePosts() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), com.fenlera.xiaolai.ui.lifecircle.PersonalDetailsActivity.class)
                .putExtra("USERID", "1002");
        com.fenlera.xiaolai.ui.lifecircle.PersonalDetailsActivity user = Screens.start(com.fenlera.xiaolai.ui.lifecircle.PersonalDetailsActivity.class, page);
        RecyclerView posts = user.findViewById(R.id.rv_personal_dynamics);
        // Waits until both the profile name and the two post rows are bound, since either may
        // appear first.
        await(() -> "李明".equals(Screens.text(user, R.id.tv_name)) && posts.getAdapter().getItemCount() == 2);
        // The position line joins company and job with • and shows a placeholder for the unset
        // industry.
        assertEquals("西湖设计•设计师•行业方向未填写", Screens.text(user, R.id.tv_position));
        assertEquals("一起来", Screens.text(item(posts, 0), R.id.tv_dynamics_content));
        assertEquals("西湖", Screens.text(item(posts, 1), R.id.item_address));
    }

    /** The area step of the older location picker lists what lies under the city it was given. */
    @Test
    public void areaPickerListsThePlacesOfTheCity() {
        Intent areas = new Intent(RuntimeEnvironment.getApplication(), com.fenlera.xiaolai.ui.circle.cityselect.CityAreaSelectActivity.class)
                .putExtra("CITY", "浙江省").putExtra("CITYCODE", "330000");
        // The screen gets province 浙江省 with code 330000.
        RecyclerView list = Screens.start(com.fenlera.xiaolai.ui.circle.cityselect.CityAreaSelectActivity.class, areas).findViewById(R.id.rv_city_select);
        // The list fills only after its data arrives, so the row count is awaited before row 1 is
        // read.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("宁波市", Screens.text(item(list, 1), R.id.tv_province));
    }
}
