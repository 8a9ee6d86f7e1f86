package com.fenlera.xiaolai.im;

import android.content.Context;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;

/**
 * Login tickets of the IM account: an identifier needs a fresh login unless the stored session
 * holds it together with its signature.
 */
public class TLSService {
    private static TLSService sInstance;
    private Context mContext;

    public static synchronized TLSService getInstance() {
        if (sInstance == null) {
            sInstance = new TLSService();
        }
        return sInstance;
    }

    void initTlsSdk(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean needLogin(String identifier) {
        return mContext == null || TextUtils.isEmpty(identifier)
                || !identifier.equals(UserInfoManager.getInstance().getTimUserId())
                || TextUtils.isEmpty(UserInfoManager.getInstance().getUserSign());
    }
}
