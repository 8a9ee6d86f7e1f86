/*
 * Checks the rules under the message jobs: which badge opening a list clears, the thread a reply
 * joins, refusing a chat the peer does not allow, deleting a conversation, empty sends and read
 * marks, IM notifications and their switch, push routing by notice type, and forced logout.
 * Server-side events are seeded into the stub server's circle data. IM messages from 1002 arrive
 * through receive, which saves a message into 1002's conversation and hands it to MessageEvent as
 * new. Each test then drives the home screen's message tab and asserts on badges, lists, toasts,
 * started intents, notifications or the IM conversation list.
 */
package com.fenlera.xiaolai.message;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.NotificationConfig;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.push.MyReceiver;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicCommentDetailActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.message.CommentReplyActivity;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;
import com.fenlera.xiaolai.widget.dialog.DeleteConversationDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The rules the message jobs rest on: read marks, permissions, push routing, IM notifications and session loss. */
public class MessageRulesTest extends MessageTestBase {

    /** A message from 1002 as the IM service delivers it. */
    private static TIMMessage receive(String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Saving into the conversation with 1002 first lets lists and unread counts find the
        // message when it is announced below.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, THEIR_IM).saveMessage(msg, THEIR_IM, false);
        // Announcing it as new drives the same handling as a message delivered by the IM service.
        MessageEvent.getInstance().onNewMessage(msg);
        return msg;
    }

    @Test
    public void openingAListClearsItsUnreadCountOnly() {
        // Comments from two users make the comments badge read 2.
        comment("1002", "503", "一起去", "0", "");
        comment("1003", "503", "我也去", "0", "");
        MessageMainFragment tab = messages(messageTab());
        await(() -> "2".contentEquals(badge(tab, MessageMainTab.COMMENT).getText()));
        // Opening only the comments page clears only its badge.
        page(tab, MessageMainTab.COMMENT);
        await(() -> badge(tab, MessageMainTab.COMMENT).getVisibility() == View.GONE);
        // The notification badge still reads 2, so the other lists keep their counts.
        assertEquals("2", badge(tab, MessageMainTab.NOTIFICATION).getText().toString());
        // my own comment on my post is no notice
        comment(ME, "503", "出发", "0", "");
        // Opening the notices clears their badge; the comments badge stays hidden because the
        // newer comment is the user's own.
        page(tab, MessageMainTab.NOTIFICATION);
        await(() -> badge(tab, MessageMainTab.NOTIFICATION).getVisibility() == View.GONE);
        assertEquals(View.GONE, badge(tab, MessageMainTab.COMMENT).getVisibility());
    }

    /** A reply to my comment is answered in the same thread, to the one who replied. */
    @Test
    public void replyToAReplyStaysInItsThread() {
        // The root is the signed-in user's own comment on post 501; 1002 replies inside that
        // thread, addressed to the user.
        JSONObject root = comment(ME, "501", "好厉害", "0", "");
        JSONObject theirs = comment("1002", "501", "谢谢", root.getString("commentId"), ME);
        MainActivity main = messageTab();
        RecyclerView list = page(messages(main), MessageMainTab.COMMENT).findViewById(R.id.rcv_message_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("回复了你:谢谢", text(item(list, 0), R.id.extra));
        item(list, 0).findViewById(R.id.tv_reply).performClick();
        CommentReplyActivity reply = next(main, CommentReplyActivity.class);
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("不客气");
        reply.getBarLayout().getTitleRight().performClick();
        await(reply::isFinishing);
        // The newest comment on the server is the answer just posted.
        JSONObject mine = circle("comments").getJSONObject(circle("comments").size() - 1);
        assertEquals("不客气", mine.getString("content"));
        assertEquals(root.getString("commentId"), mine.getString("rootId"));
        // The answer goes to the one who replied, within the original root's thread rather than a
        // new one.
        assertEquals(theirs.getString("commentUserId"), mine.getString("replyUserId"));

        // the notice opens the reply's thread
        item(list, 0).performClick();
        RecyclerView thread = next(main, DynamicCommentDetailActivity.class).findViewById(R.id.rv_comment);
        // The first row of the opened thread shows 李明, the author expected there.
        assertEquals("李明", text(item(thread, 0), R.id.tv_commentator_nickname));
    }

    @Test
    public void chatIsRefusedWhenThePeerAllowsNoMessages() {
        // Sets whoSend to 4 on the users entry at index 1, before the message arrives and before
        // the tab opens.
        server.server.data.getJSONArray("users").getJSONObject(1).put("whoSend", 4);
        receive("在吗");
        MainActivity main = messageTab();
        RecyclerView conversations = page(messages(main), MessageMainTab.CONVERSATION).findViewById(R.id.rcv_conversation_list);
        await(() -> conversations.getAdapter().getItemCount() == 1);
        // The conversation is still listed with its unread message even though chat with this peer
        // is refused.
        assertEquals("1", text(item(conversations, 0), R.id.unread_num));
        item(conversations, 0).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The refusal is a toast with the privacy warning text, and the tap starts no chat.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_permission_denied_warning),
                text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_text));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void longPressDeletesTheConversation() {
        receive("在吗");
        MainActivity main = messageTab();
        RecyclerView conversations = page(messages(main), MessageMainTab.CONVERSATION).findViewById(R.id.rcv_conversation_list);
        await(() -> conversations.getAdapter().getItemCount() == 1);
        // A long press opens the delete dialog; idling lets its fragment be added.
        item(conversations, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageMainFragment tab = messages(main);
        // The dialog belongs to one of the message tab's page fragments, so the search goes two
        // fragment levels deep.
        DeleteConversationDialog dialog = (DeleteConversationDialog) tab.getChildFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof DeleteConversationDialog).findFirst().get();
        dialog.getDialog().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes both the row and the IM conversation.
        assertEquals(0, conversations.getAdapter().getItemCount());
        assertEquals(0, TIMManagerExt.getInstance().getConversationList().size());
    }

    @Test
    public void chatSendsNoEmptyTextAndReadsWhatArrives() {
        // One message waits unread before the chat is opened.
        receive("在吗");
        MainActivity main = messageTab();
        ChatActivity.navToChat(main, THEIR_IM, TIMConversationType.C2C);
        ChatActivity chat = next(main, ChatActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = chat.findViewById(R.id.rcv_chat_list);
        // Opening the chat loads the waiting message and marks it read.
        assertEquals(1, messages.getAdapter().getItemCount());
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, THEIR_IM);
        assertEquals(0, conversation.getUnreadMessageNum());

        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("   ");
        chat.findViewById(R.id.btn_chat_send).performClick();
        receive("人呢");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("人呢", text(item(messages, 1), R.id.tv_chat_content));
        // A message that arrives while the chat is open is read at once.
        assertEquals(0, conversation.getUnreadMessageNum());
    }

    @Test
    public void imMessageInBackgroundIsNotifiedUnlessSwitchedOff() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With IM notifications switched off, a received message posts no notification.
        NotificationConfig.setImNotificationEnabled(false);
        receive("在吗");
        assertEquals(0, shadowOf(manager).size());

        NotificationConfig.setImNotificationEnabled(true);
        receive("在吗");
        // The notification shows the message text and opens the chat with the sender's IM
        // identifier.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("在吗", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(THEIR_IM, open.getStringExtra("identifier"));
        // then a message from another user: the notice opens that user's chat
        TIMMessage other = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("到了");
        other.addElement(elem);
        // A message from tim1003 is saved and announced the same way receive does for 1002.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "tim1003").saveMessage(other, "tim1003", false);
        MessageEvent.getInstance().onNewMessage(other);
        // The first notification the manager holds now opens 1003's chat.
        assertEquals("tim1003", shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getStringExtra("identifier"));
    }

    @Test
    public void openedPushNoticesRouteByType() {
        // a comment notice while the home screen shows another tab: the message tab opens on the comments
        MainActivity main = start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_LIFE_CIRCLE));
        // Notice type 2, opened while the home screen shows the life circle tab.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"noticeType\":2}");
        // The receiver is called directly here, without a broadcast.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The started MainActivity intent is delivered to the running home screen as a new intent.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, opened);
        shadowOf(Looper.getMainLooper()).idle();
        // The message tab opens on its comments page.
        assertEquals(MessageMainTab.COMMENT.ordinal(), pager(messages(main)).getCurrentItem());

        // a new fan opens the fans list
        push.putExtra("cn.jpush.android.EXTRA", "{\"noticeType\":1}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // Notice type 1 starts FriendListActivity; its title shows that it is the fans list.
        FriendListActivity fans = start(FriendListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_my_fans), fans.getBarLayout().getTitleCenter().getText().toString());
    }

    @Test
    public void forcedOfflineSendsTheUserToLogin() {
        // Fires the IM force-offline callback held in the user config.
        TIMManager.getInstance().getUserConfig().getUserStatusListener().onForceOffline();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The user is sent to login, the session token is cleared and the IM conversation list is
        // emptied.
        assertEquals(LoginComplexActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("", com.fenlera.xiaolai.app.UserInfoManager.getInstance().getToken());
        assertEquals(0, TIMManagerExt.getInstance().getConversationList().size());
    }
}
