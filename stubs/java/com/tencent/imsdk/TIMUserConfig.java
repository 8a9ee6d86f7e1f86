// Stand-in for the Tencent IM SDK's TIMUserConfig (com.tencent.imsdk): the listeners TIMManager calls.
package com.tencent.imsdk;

/**
 * Holds only the status and connection listeners in this stub; the SDK's config also carries
 * others, such as refresh and group event listeners.
 */
public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }

    public TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
