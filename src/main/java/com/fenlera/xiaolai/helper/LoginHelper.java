/*
 * Applies a successful login response to app state. initLogin starts the instant-messaging login,
 * copies the token, user fields and IM credentials into UserInfoManager and ImUserInfo, then
 * registers the push tags from the response. Callers need a complete LoginInfo before calling.
 */
package com.fenlera.xiaolai.helper;

import cn.jpush.android.api.JPushInterface;

import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.ImUserInfo;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.push.TagAliasOperatorHelper;
import com.tencent.imsdk.TIMCallBack;

import java.util.HashSet;
import java.util.Set;

public class LoginHelper {

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls cannot build
     * two instances.
     */
    private static LoginHelper sLoginHelper;

    public static synchronized LoginHelper getInstance() {
        if (sLoginHelper == null) {
            sLoginHelper = new LoginHelper();
        }
        return sLoginHelper;
    }

    /**
     * The IM login is only started here; its result reaches callBack, while the stores below are
     * updated right away without waiting for it.
     */
    public void initLogin(LoginInfo loginInfo, TIMCallBack callBack) {
        TimLoginHelper.getInstance().login(loginInfo.getTimUserId(), loginInfo.getTimUserSign(), callBack);
        UserInfoManager.getInstance().setToken(loginInfo.getToken());
        UserInfoManager.getInstance().setLaipayStatus(loginInfo.getLaipayStatus());
        UserInfoManager.getInstance().setUserId(loginInfo.getUserId());
        UserInfoManager.getInstance().setNickname(loginInfo.getNickName());
        UserInfoManager.getInstance().setAvatar(loginInfo.getHeadPhoto());
        UserInfoManager.getInstance().setTimUserId(loginInfo.getTimUserId());
        UserInfoManager.getInstance().setUserSign(loginInfo.getTimUserSign());
        UserInfoManager.getInstance().setLoginInfo(loginInfo);
        ImUserInfo.getInstance().setId(loginInfo.getTimUserId());
        ImUserInfo.getInstance().setUserSig(loginInfo.getTimUserSign());
        Set<String> set = new HashSet<>();
        // getPushTags must not return null, because HashSet.addAll throws on a null collection.
        set.addAll(loginInfo.getPushTags());
        // Post-increment passes the current sequence number and advances the shared counter, so
        // each tag request gets its own number.
        JPushInterface.setTags(MyApplication.getContext(), TagAliasOperatorHelper.sequence++, set);
    }
}
