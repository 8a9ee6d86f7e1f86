/*
 * Keeps one shared IM id and signature for the whole process.
 */
package com.fenlera.xiaolai.bean;

/**
 * The IM identity of the signed-in user.
 */
public class ImUserInfo {
    /**
     * Created when the class loads, so getInstance never returns null; both fields stay null until
     * set.
     */
    private static ImUserInfo sInstance = new ImUserInfo();
    private String id;
    private String userSig;

    public static ImUserInfo getInstance() {
        return sInstance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
