/*
 * Drives each message job end to end. Tests seed comments, likes, forwards or IM messages into the
 * stub server through MessageTestBase, open the home screen on its message tab, switch pages with
 * page, and assert on list rows, tab badges and the activities that taps start. The chat test then
 * signs in the receiver through the login screen and checks the same conversation from their side,
 * so its steps must run in the order written. The push test sends a broadcast and follows the
 * intent it starts.
 */
package com.fenlera.xiaolai.message;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.PersonalDetailActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.message.CommentReplyActivity;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.ui.message.SocialMessageActivity;
import com.fenlera.xiaolai.util.UINavUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One test per message job, from the message tab (or a push broadcast) against the stub server and the IM stand-in. */
public class MessageJobsTest extends MessageTestBase {

    @Test
    public void messageTabShowsUnreadCountsPerTab() {
        // One top-level comment by 1002 on post 503 (rootId 0, no reply user) makes one unread
        // comment.
        comment("1002", "503", "一起去", "0", "");
        MessageMainFragment tab = messages(messageTab());
        // The badge appears only once the counts have arrived.
        await(() -> badge(tab, MessageMainTab.COMMENT).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(tab, MessageMainTab.COMMENT).getText().toString());
        // the welcome notice and the one sent to 1001
        assertEquals("2", badge(tab, MessageMainTab.NOTIFICATION).getText().toString());
        // No forward is seeded, so the forward badge stays hidden.
        assertEquals(View.GONE, badge(tab, MessageMainTab.FORWARD).getVisibility());
    }

    /** A comment on my post is listed; "reply" posts the answer into its thread. */
    @Test
    public void commentNoticeIsListedAndAnswered() {
        // The returned comment carries the commentId that the answer must use as its root.
        JSONObject theirs = comment("1002", "503", "一起去", "0", "");
        MainActivity main = messageTab();
        // page switches the pager to the comments page and returns that page's view, which holds
        // its list.
        RecyclerView list = page(messages(main), MessageMainTab.COMMENT).findViewById(R.id.rcv_message_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = item(list, 0);
        assertEquals("评论了你:一起去", text(row, R.id.extra));
        assertEquals("李明", text(row, R.id.nickname));

        // tv_reply on the row opens the reply screen for that comment.
        row.findViewById(R.id.tv_reply).performClick();
        CommentReplyActivity reply = next(main, CommentReplyActivity.class);
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("好呀");
        // Posting is the title bar's right item; the screen finishing is taken as the answer
        // having been sent.
        reply.getBarLayout().getTitleRight().performClick();
        await(reply::isFinishing);
        // The answer is found among all comments on the server by its text.
        JSONObject mine = circle("comments").stream().map(o -> (JSONObject) o)
                .filter(c -> "好呀".equals(c.getString("content"))).findFirst().orElse(null);
        assertNotNull(mine);
        // The answer joins the thread rooted at their comment and is addressed to its author 1002.
        assertEquals(theirs.getString("commentId"), mine.getString("rootId"));
        assertEquals("1002", mine.getString("replyUserId"));
    }

    /** Likes and forwards of my post by others are listed on their tabs; a forward opens the forwarding post. */
    @Test
    public void likeAndForwardNoticesAreListed() {
        JSONObject mine = circle("posts").stream().map(o -> (JSONObject) o).filter(p -> "503".equals(p.getString("dynId"))).findFirst().get();
        // Post 503 is the signed-in user's post; 1003's like is added to it.
        mine.getJSONArray("likes").add("1003");
        // The forward starts as a clone of post 503 and is then given its own id 599, author 1002,
        // its own text, shareDynId pointing to 503, an empty likes array and the current time.
        JSONObject forward = (JSONObject) mine.clone();
        forward.fluentPut("dynId", "599").fluentPut("userId", "1002").fluentPut("content", "同去").fluentPut("shareDynId", "503")
                .fluentPut("likes", new com.alibaba.fastjson.JSONArray()).fluentPut("publishTime", System.currentTimeMillis());
        circle("posts").add(forward);
        MainActivity main = messageTab();
        MessageMainFragment tab = messages(main);

        RecyclerView likes = page(tab, MessageMainTab.LIKE).findViewById(R.id.rcv_message_list);
        // The one like row is 1003's.
        await(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals("点赞了你的动态", text(item(likes, 0), R.id.extra_like));
        assertEquals("王芳", text(item(likes, 0), R.id.nickname));

        RecyclerView forwards = page(tab, MessageMainTab.FORWARD).findViewById(R.id.rcv_message_list);
        await(() -> forwards.getAdapter().getItemCount() == 1);
        assertEquals("同去", text(item(forwards, 0), R.id.extra));
        // Tapping a forward row opens the forwarding post 599, not the original 503.
        item(forwards, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("599", opened.getStringExtra("EXTRA_DYNAMIC_ID"));
    }

    @Test
    public void systemNoticesAreListedNewestFirst() {
        // No notices are seeded here; the two rows come from the stub server's starting data.
        RecyclerView list = page(messages(messageTab()), MessageMainTab.NOTIFICATION).findViewById(R.id.rcv_notification_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first means the reminder is listed above the welcome notice.
        assertEquals("资料完善提醒", text(item(list, 0), R.id.title));
        assertEquals("欢迎使用", text(item(list, 1), R.id.title));
    }

    /** Chat from a user's page: the sent text is shown, kept, listed; its receiver, logged in afterwards, reads and answers it. */
    @Test
    public void chatSendsTextAndConversationListShowsIt() {
        MainActivity main = messageTab();
        // Opens 1002's user page the way the app navigates to it.
        UINavUtils.gotoPersonalDetailsActivity(main, "1002");
        PersonalDetailActivity user = next(main, PersonalDetailActivity.class);
        user.findViewById(R.id.btn_personal_chat).performClick();
        // The chat button's start is awaited before next builds the chat.
        await(() -> shadowOf(user).peekNextStartedActivity() != null);
        ChatActivity chat = next(user, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // Idling the main looper runs the send, so the row is in the adapter without an await.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = chat.findViewById(R.id.rcv_chat_list);
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("你好", text(item(messages, 0), R.id.tv_chat_content));

        // Back on the message tab, the conversation list shows the text just sent as its last
        // message.
        RecyclerView conversations = page(messages(main), MessageMainTab.CONVERSATION).findViewById(R.id.rcv_conversation_list);
        await(() -> conversations.getAdapter().getItemCount() == 1);
        assertEquals("你好", text(item(conversations, 0), R.id.last_message));
        item(conversations, 0).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The row opens the chat with 1002's IM identifier.
        assertEquals(THEIR_IM, next(main, ChatActivity.class).getIntent().getStringExtra(ChatActivity.EXTRA_IDENTIFIER));

        // User 1002 logs in through the login screen; the IM login switching to their identifier
        // marks that it has finished.
        LoginComplexActivity login = start(LoginComplexActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginComplexActivity.class));
        type(login, R.id.login_phone, "13800000002");
        type(login, R.id.login_password, "abc12345");
        click(login, R.id.login_button);
        await(() -> THEIR_IM.equals(TIMManager.getInstance().getLoginUser()));
        // A new home screen on the message tab now belongs to the receiver.
        MainActivity his = messageTab();
        RecyclerView hisConversations = page(messages(his), MessageMainTab.CONVERSATION).findViewById(R.id.rcv_conversation_list);
        await(() -> hisConversations.getAdapter().getItemCount() == 1);
        // The receiver sees one unread message both on the row and on the conversations badge.
        assertEquals("1", text(item(hisConversations, 0), R.id.unread_num));
        assertEquals("1", badge(messages(his), MessageMainTab.CONVERSATION).getText().toString());
        item(hisConversations, 0).performClick();
        await(() -> shadowOf(his).peekNextStartedActivity() != null);
        ChatActivity answer = next(his, ChatActivity.class);
        // Idling lets the chat load its messages before the badge is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // back on the 消息 page before answering, its badge is gone with the row's unread count
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(his);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(his);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge(messages(his), MessageMainTab.CONVERSATION).getVisibility());
        RecyclerView hisMessages = answer.findViewById(R.id.rcv_chat_list);
        assertEquals("你好", text(item(hisMessages, 0), R.id.tv_chat_content));
        type(answer, R.id.et_chat_input, "你好呀");
        click(answer, R.id.btn_chat_send);
        // The answer is added as the second row, below the received text.
        assertEquals("你好呀", text(item(hisMessages, 1), R.id.tv_chat_content));
    }

    /** Opening a like notice while the home screen is away opens the social messages at the likes. */
    @Test
    public void openedPushNoticeOpensSocialMessagesAtItsTab() {
        // A push-opened intent whose extra carries notice type 3.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"noticeType\":3}");
        // Sent as a broadcast so that the app's receiver handles it; idling the looper delivers
        // it.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is read from the application, since no home screen was started in
        // this test.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocialMessageActivity.class.getName(), opened.getComponent().getClassName());
        SocialMessageActivity screen = start(SocialMessageActivity.class, opened);
        // Notice type 3 lands on the likes page of the pager.
        assertEquals(MessageMainTab.LIKE.ordinal(), pager(messages(screen)).getCurrentItem());
    }
}
