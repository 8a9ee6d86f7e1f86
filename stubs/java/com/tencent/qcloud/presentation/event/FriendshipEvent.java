// Stand-in for the Tencent IM demo's presentation module FriendshipEvent (com.tencent.qcloud.presentation.event): observable friendship changes.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

public class FriendshipEvent extends Observable {
    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
