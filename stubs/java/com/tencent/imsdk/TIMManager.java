// Stand-in for the Tencent IM SDK's TIMManager (com.tencent.imsdk): login state and conversations kept in memory.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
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

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }
}
