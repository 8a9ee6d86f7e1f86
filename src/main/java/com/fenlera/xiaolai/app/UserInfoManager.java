/*
 * Keeps the signed-in user's session data in one lazily created shared instance, backed by
 * SharedPreferencesUtils so that values survive restarts. Most getters return a cached field and
 * reload it from preferences whenever it is empty, while setters update the field and also write
 * it to preferences. Login state depends only on a non-empty token, and login() opens the login
 * screen when there is none. logout() wipes the stored identity, push notifications and tags, and
 * local IM conversations, then signs out of the IM service; reset() also cancels pending requests.
 * Location and city values are read straight from preferences on each call, with fallbacks.
 */
package com.fenlera.xiaolai.app;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.bean.UserInfoBean;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.push.TagAliasOperatorHelper;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.business.LoginBusiness;

import java.util.List;

public class UserInfoManager {

    /**
     * Preference keys; renaming one leaves previously saved values unreachable under the new key.
     */
    private static final String TOKEN = "token";
    private static final String AVATAR = "avatar";
    private static final String NICKNAME = "nickname";
    private static final String COMPANYNAME = "companyname";
    private static final String USER_ID = "userId";
    private static final String TIM_USER_ID = "timUserId";
    private static final String USER_SIGN = "userSign";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String LATITUDE = "LATITUDE";
    private static final String CITY = "CITY";
    private static final String CITY_AD_CODE = "CITY_AD_CODE";

    /**
     * Key under which the whole LoginInfo is kept as one JSON string.
     */
    private static final String SAVE_LOGIN_INFO = "SaveLoginInfo";
    /**
     * Passed as the fallback by getCity and getAdCode when nothing has been stored.
     */
    private static final String DEFAULT_CITY = "杭州";
    private static final String DEFAULT_CITY_CODE = "330100";

    private static final String WALLET_SIGN = "walletSign";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static UserInfoManager sUserInfoManager;
    private String token;
    private String timUserId;
    private String avatar;
    private String nickname;
    private String userId;
    private String userSign;
    private String companyName;
    private int mlaipayStatus;
    private LoginInfo loginInfo;
    /**
     * Held in memory only and never persisted, so it is null after a process restart until set
     * again; logout sets it to null.
     */
    private UserInfoBean userInfo;

    public static UserInfoManager getInstance() {
        if (sUserInfoManager == null) {
            sUserInfoManager = new UserInfoManager();
        }
        return sUserInfoManager;
    }

    /**
     * An empty cached token triggers a read from preferences. After logout stores "", every call
     * rereads and still returns an empty string.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = (String) SharedPreferencesUtils.getData(TOKEN, "");
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        SharedPreferencesUtils.saveData(TOKEN, token);
    }

    public String getCompanyName() {
        if (TextUtils.isEmpty(companyName)) {
            companyName = (String) SharedPreferencesUtils.getData(COMPANYNAME, "");
        }
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        SharedPreferencesUtils.saveData(COMPANYNAME, companyName);
    }

    public int getLaipayStatus() {
        // Read from preferences on every call rather than from the field, with 0 as the fallback.
        mlaipayStatus = (int) SharedPreferencesUtils.getData(WALLET_SIGN, 0);
        return mlaipayStatus;
    }

    public void setLaipayStatus(int laipayStatus) {
        this.mlaipayStatus = laipayStatus;
        SharedPreferencesUtils.saveData(WALLET_SIGN, laipayStatus);
    }


    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Reloads from the saved JSON when nothing is cached or the cached copy has no nickname. If
     * parsing gives null, a new empty LoginInfo is cached and returned, so this never returns
     * null.
     */
    public LoginInfo getLoginInfo() {
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getNickName())) {
            loginInfo = JSON.parseObject((String) SharedPreferencesUtils.getData(SAVE_LOGIN_INFO, ""), LoginInfo.class);
        }
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
        }
        return loginInfo;
    }

    /**
     * Stored as JSON so that getLoginInfo can rebuild it after a restart.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        SharedPreferencesUtils.saveData(SAVE_LOGIN_INFO, JSON.toJSONString(loginInfo));
    }


    /**
     * Returns true when a token exists; otherwise it opens the login screen and returns false, so
     * callers can guard an action with if (login(context)).
     */
    public boolean login(Context context) {
        if (isLogin()) {
            return true;
        }
        UINavUtils.gotoLoginActivity(context);
        return false;
    }

    public boolean isLogin() {
        if (TextUtils.isEmpty(token)) {
            token = (String) SharedPreferencesUtils.getData(TOKEN, "");
        }
        return !TextUtils.isEmpty(token);
    }

    /**
     * Clears the session through logout, then cancels every request tracked by RxApiManager.
     */
    public void reset() {
        logout();
        RxApiManager.get().cancelAll();
    }

    public void logout() {
        // Each setter clears both the cached field and its preference entry; the explicit saves
        // below store empty values again for four of those keys.
        getInstance().setToken("");
        getInstance().setUserId("");
        getInstance().setAvatar("");
        getInstance().setNickname("");
        getInstance().setTimUserId("");
        getInstance().setUserSign("");

        // Company name, the login info JSON and the cached loginInfo, wallet status, location and
        // city are left untouched by logout.
        getInstance().setUserInfo(null);
        SharedPreferencesUtils.saveData(TOKEN, "");
        SharedPreferencesUtils.saveData(USER_ID, "");
        SharedPreferencesUtils.saveData(TIM_USER_ID, "");
        SharedPreferencesUtils.saveData(USER_SIGN, "");
        JPushInterface.clearAllNotifications(MyApplication.getContext());
        // The post-increment passes the current sequence and then advances it, so each tag
        // operation gets a new number.
        JPushInterface.cleanTags(MyApplication.getContext(), TagAliasOperatorHelper.sequence++);
        // Deletes each local IM conversation by type and peer before the IM logout.
        List<TIMConversation> conversations = TIMManagerExt.getInstance().getConversationList();
        for (TIMConversation conversation : conversations) {
            TIMManagerExt.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
        }
        // The IM logout is asynchronous; a failure is only logged with its code and message, and
        // success triggers nothing.
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("TimLogout", "code:" + i + ", msg:" + (s == null ? "" : s));
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    public String getUserSign() {
        if (TextUtils.isEmpty(userSign)) {
            userSign = (String) SharedPreferencesUtils.getData(USER_SIGN, "");
        }
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
        SharedPreferencesUtils.saveData(USER_SIGN, userSign);
    }

    /**
     * Compares against the lazily loaded user id; TextUtils.equals accepts null on either side.
     */
    public boolean isMe(String id) {
        return TextUtils.equals(id, getUserId());
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = (String) SharedPreferencesUtils.getData(USER_ID, "");
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        SharedPreferencesUtils.saveData(USER_ID, userId);
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = (String) SharedPreferencesUtils.getData(NICKNAME, "");
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        SharedPreferencesUtils.saveData(NICKNAME, nickname);
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar = (String) SharedPreferencesUtils.getData(AVATAR, "");
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        SharedPreferencesUtils.saveData(AVATAR, avatar);
    }

    public String getTimUserId() {
        if (TextUtils.isEmpty(timUserId)) {
            timUserId = (String) SharedPreferencesUtils.getData(TIM_USER_ID, "");
        }
        return timUserId;
    }

    public void setTimUserId(String timUserId) {
        this.timUserId = timUserId;
        SharedPreferencesUtils.saveData(TIM_USER_ID, timUserId);
    }

    public double getLongitude() {

        // Coordinates are stored as strings. A missing value falls back to "0", and an unparsable
        // one leaves the result at 0.
        double longitude = 0;
        try {
            longitude = Double.parseDouble((String) SharedPreferencesUtils.getData(LONGITUDE, "0"));
        } catch (NumberFormatException e) {
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        SharedPreferencesUtils.saveData(LONGITUDE, String.valueOf(longitude));
    }

    public double getLatitude() {
        double latitude = 0;
        try {
            latitude = Double.parseDouble((String) SharedPreferencesUtils.getData(LATITUDE, "0"));
        } catch (NumberFormatException e) {
        }
        return latitude;
    }

    public void setLatitude(double latitude) {
        SharedPreferencesUtils.saveData(LATITUDE, String.valueOf(latitude));
    }

    /**
     * Read from preferences on every call, falling back to DEFAULT_CITY.
     */
    public String getCity() {
        return (String) SharedPreferencesUtils.getData(CITY, DEFAULT_CITY);
    }

    public void setCity(String city) {
        SharedPreferencesUtils.saveData(CITY, city);
    }

    /**
     * Read from preferences on every call, falling back to DEFAULT_CITY_CODE.
     */
    public String getAdCode() {
        return (String) SharedPreferencesUtils.getData(CITY_AD_CODE, DEFAULT_CITY_CODE);
    }

    public void setAdCode(String adCode) {
        SharedPreferencesUtils.saveData(CITY_AD_CODE, adCode);
    }

}
