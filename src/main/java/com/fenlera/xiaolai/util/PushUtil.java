/*
 * Decides whether an incoming instant message becomes a system notification. The eager singleton
 * registers itself as an Observer of MessageEvent when the class initialises, and update forwards
 * each TIMMessage to PushNotify. PushNotify skips a message if the app is in the foreground, if it
 * is not a C2C or group message, if it was sent by this user, if it is muted, if it is a
 * CustomMessage, or if notifications are turned off. Otherwise it posts a notification. The
 * notification id is always pushId, so a new message replaces the previous one and reset removes
 * it.
 */
package com.fenlera.xiaolai.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.NotificationConfig;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.im.model.CustomMessage;
import com.fenlera.xiaolai.im.model.Message;
import com.fenlera.xiaolai.im.model.MessageFactory;
import com.fenlera.xiaolai.ui.splash.SplashActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * 推送通知处理类，在这里决策通知的行为。
 */


public class PushUtil implements Observer {

    private static final String TAG = "PushUtil";

    private static PushUtil instance = new PushUtil();

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Calling this static method forces the class to initialise, which creates instance, and the
     * constructor then subscribes it to MessageEvent.
     */
    public static void init() {

    }

    public static PushUtil getInstance() {
        return instance;
    }

    private static int pushNum = 0;//上一次推送消息数目
    /**
     * The single id means the notification shade never holds more than one message notification
     * from this class.
     */
    private final int pushId = 1; //消息推送Id

    private void PushNotify(TIMMessage msg) {
        if (msg == null) return;
        // Messages that arrive while the app is in the foreground produce no notification at all.
        if (Foreground.get().isForeground()) return;

        if (msg.getConversation().getType() == TIMConversationType.Group || msg.getConversation().getType() == TIMConversationType.C2C) {
            if (!msg.isSelf() && msg.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                if (MessageFactory.getMessage(msg) instanceof CustomMessage) return;
                if (!NotificationConfig.isImNotificationEnabled()) {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        Message message = MessageFactory.getMessage(msg);
        if (message == null) return;
        String title = null;
        //C2C的消息，通知栏需要带上发送者的nickName
        if (msg.getConversation().getType() == TIMConversationType.C2C
                && msg.getSenderProfile() != null && !TextUtils.isEmpty(msg.getSenderProfile().getNickName())) {
            title = msg.getSenderProfile().getNickName();
        } else {
            // Group messages, and C2C senders without a nickname, fall back to the sender given by
            // the Message wrapper.
            title = message.getSender();
        }

        String ticker = message.getSummary();

        Log.d(TAG, "recv msg " + ticker);

        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyApplication.getContext());
        Intent notificationIntent;
        // Tapping a C2C notification opens ChatActivity on that peer's conversation. Tapping a
        // group notification starts from SplashActivity in a new task instead.
        if (msg.getConversation().getType() == TIMConversationType.C2C) {
            notificationIntent = new Intent(MyApplication.getContext(), ChatActivity.class);
            notificationIntent.putExtra("identifier", msg.getConversation().getPeer());
            notificationIntent.putExtra("conversationType", msg.getConversation().getType());
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            notificationIntent = new Intent(MyApplication.getContext(), SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent keeps its slot
        // but receives the latest extras, so a tap opens the newest sender's chat.
        PendingIntent intent = PendingIntent.getActivity(MyApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentTitle(title)
                .setContentText(ticker)
                .setContentIntent(intent)
                .setTicker(title + ":" + ticker)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationConfig.getNotificationConfig())
                .setSmallIcon(R.mipmap.ic_stat_notify_msg);

        Notification notification = mBuilder.build();
        // Tapping the notification removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (mNotificationManager != null)
            mNotificationManager.notify(pushId, notification);
    }


    public static void resetPushNum() {
        pushNum = 0;
    }

    //取消通知栏中的消息通知
    public void reset() {
        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null)
            mNotificationManager.cancel(pushId);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Updates from other observables, and arguments that are not TIMMessage, are ignored.
        if (observable instanceof MessageEvent) {
            if (o != null && o instanceof TIMMessage) {
                PushNotify((TIMMessage) o);
            }
        }
    }

}
