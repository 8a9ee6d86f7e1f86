// Stand-in for the Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk): user profiles kept in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    synchronized TIMUserProfile profile(String id, boolean create) {
        TIMUserProfile p = profiles.get(id);
        if (p == null && create) {
            p = new TIMUserProfile(id);
            profiles.put(id, p);
        }
        return p;
    }

    public void modifyProfile(ModifyUserProfileParam param, final TIMCallBack cb) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        synchronized (this) {
            TIMUserProfile p = profile(self, true);
            if (param.nickname != null) p.nickName = param.nickname;
            if (param.faceUrl != null) p.faceUrl = param.faceUrl;
        }
        TIMManager.post(cb::onSuccess);
    }

    /** The profiles known for the given ids (unknown ids are left out). */
    public void getUsersProfile(List<String> ids, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        final List<TIMUserProfile> list = new ArrayList<>();
        for (String id : ids) {
            // Only profiles made in this process are found here, by login or modifyProfile; the
            // SDK asks its server for profiles it does not hold.
            TIMUserProfile p = profile(id, false);
            if (p != null) list.add(p);
        }
        TIMManager.post(() -> cb.onSuccess(list));
    }

    public static class ModifyUserProfileParam {
        private String nickname;
        private String faceUrl;

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ModifyUserProfileParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }
    }
}
