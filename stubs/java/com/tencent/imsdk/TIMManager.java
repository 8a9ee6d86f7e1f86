// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.imsdk): login state and each user's conversations kept in memory.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Each user's conversations, by type and peer. */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Callbacks reach the caller on the main thread, after the call has returned. */
    static void post(Runnable r) {
        MAIN.post(r);
    }

    public boolean init(Context context) {
        this.context = context.getApplicationContext();
        return true;
    }

    public int getEnv() {
        return 0;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (context == null) {
            post(() -> cb.onError(6013, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(6017, "invalid identifier or userSig"));
            return;
        }
        // Any non-empty userSig is accepted in this stub; in the SDK, the server checks the
        // signature and refuses a bad one.
        synchronized (this) {
            loginUser = identifier;
        }
        TIMFriendshipManager.getInstance().profile(identifier, true);
        final TIMConnListener conn = userConfig.getConnectionListener();
        post(() -> {
            if (conn != null) conn.onConnected();
            cb.onSuccess();
        });
    }

    public void logout(final TIMCallBack cb) {
        synchronized (this) {
            loginUser = null;
        }
        if (cb != null) post(cb::onSuccess);
    }

    private Map<String, TIMConversation> conversationsOf(String user) {
        return conversations.computeIfAbsent(String.valueOf(user), u -> new LinkedHashMap<>());
    }

    /** The conversation of user with peer (where a message sent to user lands). */
    synchronized TIMConversation getConversation(String user, TIMConversationType type, String peer) {
        return conversationsOf(user).computeIfAbsent(type + "/" + peer, k -> new TIMConversation(user, type, peer));
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return getConversation(loginUser, type, peer);
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversationsOf(loginUser).values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversationsOf(loginUser).remove(type + "/" + peer) != null;
    }
}
