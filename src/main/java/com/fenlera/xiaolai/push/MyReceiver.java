/*
 * Receives JPush broadcasts, logs their extras and, when the user opens a notification, routes to
 * a screen chosen from the notification's JSON extra. Each broadcast first posts a PushEvent on
 * the default EventBus, then is dispatched by action string; only the opened-notification branch
 * starts activities. Any exception thrown inside onReceive is caught and printed, so a bad
 * broadcast does not propagate out of the receiver.
 */
package com.fenlera.xiaolai.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlera.xiaolai.bean.event.MessageTabChangeEvent;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.constant.MessageMainTab;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.message.SocialMessageActivity;
import com.fenlera.xiaolai.ui.splash.SplashActivity;
import com.fenlera.xiaolai.util.Foreground;
import com.fenlera.xiaolai.util.LogUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // Posted before the action check, so subscribers hear about every broadcast, including
            // registration and connection changes.
            EventBus.getDefault().post(new PushEvent());
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifyId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifyId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // With no extra, the splash screen is launched with the original extras copied
                // over. Execution then continues, and an empty-string extra fails to parse below,
                // landing in the JSON catch so that no second activity starts.
                if(bundle != null && TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    Intent jump = new Intent(context, SplashActivity.class);
                    jump.putExtras(bundle);
                    jump.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(jump);
                }

                // A null bundle yields an empty string here, which takes the same failed-parse
                // path.
                String extra = bundle == null ? "" : bundle.getString("cn.jpush.android.EXTRA");
                //noticeType: 1 好友提醒, 2 评论提醒, 3 点赞提醒, 4 转发提醒
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    // A missing or non-numeric noticeType reads as 0 and falls to the default
                    // case, which opens the splash screen.
                    int noticeType = jsonObject.optInt("noticeType", 0);
                    Intent targetIntent = null;
                    MessageMainTab tab = null;
                    // Only types 2 to 4 set a message tab; type 1 leaves tab null, so the friend
                    // list opens even when MainActivity is in front.
                    switch (noticeType) {
                        case 1:
                            targetIntent = FriendListActivity.newIntent(null, FriendListActivity.FriendType.FANS);
                            break;
                        case 2:
                            tab = MessageMainTab.COMMENT;
                            targetIntent = SocialMessageActivity.newIntent(MessageMainTab.COMMENT);
                            break;
                        case 3:
                            tab = MessageMainTab.LIKE;
                            targetIntent = SocialMessageActivity.newIntent(MessageMainTab.LIKE);
                            break;
                        case 4:
                            tab = MessageMainTab.FORWARD;
                            targetIntent = SocialMessageActivity.newIntent(MessageMainTab.FORWARD);
                            break;
                        default:
                            targetIntent = new Intent(context, SplashActivity.class);
                            break;
                    }
                    // Example: noticeType 3 while MainActivity is resumed replaces the
                    // SocialMessageActivity intent with one for MainActivity carrying navType 2.
                    // It also posts a sticky MessageTabChangeEvent for LIKE, so a subscriber that
                    // registers later still receives it.
                    if (MainActivity.isResumedStatic() && tab != null) {
                        targetIntent = new Intent(context, MainActivity.class);
                        targetIntent.putExtra("navType", 2);
                        EventBus.getDefault().postSticky(new MessageTabChangeEvent(tab));
                    }
                    // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target and
                    // clears the activities above it instead of stacking a new copy.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                          Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK is required because a receiver's context is not an activity and
                    // cannot start one without it.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打开自定义的Activity
                    context.startActivity(targetIntent);
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra; the notification id and connection flag are read with their
        // own typed getters because getString returns null for non-string values.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals("cn.jpush.android.EXTRA")){
                // An empty extra is logged and left out of the output rather than parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key becomes its own line under the EXTRA key; a parse
                    // failure is logged, and later bundle keys still print.
                    Iterator it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                  myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        Foreground.get().isForeground();
    }
}
