/*
 * Handles login to the Tencent IM SDK. login initializes the SDK, builds a TIMUserConfig with
 * listeners, passes it through the event singletons, installs it on TIMManager and starts the IM
 * login with the caller's callback. The caller then invokes onError or onSuccess: a failure resets
 * the stored user and shows a toast chosen by code. A success starts push, checks for a saved
 * token and may upload the local nickname and avatar to the IM profile.
 */
package com.fenlera.xiaolai.im;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.PushUtil;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;

import java.util.List;

/**
 * IMSDK登录帮助类
 */

public class TimLoginHelper {

    private static final String TAG = "TimLoginHelper";

    /**
     * Created lazily by the synchronized getInstance; the constructor is public too, so other
     * instances can exist.
     */
    private static TimLoginHelper sTimLoginHelper = null;
    /**
     * Set to true only by initImSdk and never cleared here.
     */
    private boolean mSdkInit;

    public static synchronized TimLoginHelper getInstance() {
        if (sTimLoginHelper == null) {
            sTimLoginHelper = new TimLoginHelper();
        }
        return sTimLoginHelper;
    }

    public TimLoginHelper() {

    }

    public void initImSdk() {
        SharedPreferences shareData = MyApplication.getContext().getSharedPreferences("data", 0);
        // The log level comes from the "loglvl" key of the "data" preferences and defaults to the
        // ordinal of DEBUG.
        int loglvl = shareData.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());

        //初始化SDK基本配置
        InitBusiness.start(MyApplication.getContext(), loglvl);
        //初始化TLS业务模块
        TlsBusiness.init(MyApplication.getContext());

        mSdkInit = true;
    }


    /**
     * TLS登录
     */
    public void login(String id, String sig, TIMCallBack cb) {
        // Each login initializes the SDK and TLS module again before configuring the user.
        initImSdk();

        //用户配置选项
        TIMUserConfig userConfig = new TIMUserConfig();

        //监听用户状态
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // 该用户在其他设备登录，应该立刻退出到主登录界面
                android.util.Log.d(TAG, "receive force offline message");
                // Both status events take the same path: clear the stored user, go to the login
                // screen, then show a toast.
                UserInfoManager.getInstance().reset();
                UINavUtils.gotoLoginActivity(MyApplication.getContext());
                ToastUtils.showMessageShort("登录过期");
            }

            @Override
            public void onUserSigExpired() {
                // userSig过期，应该立刻退出到主登录界面
                UserInfoManager.getInstance().reset();
                UINavUtils.gotoLoginActivity(MyApplication.getContext());
                ToastUtils.showMessageShort("登录过期");
            }
        });

        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                Log.i(TAG, "onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Log.i(TAG, "onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Log.i(TAG, "onWifiNeedAuth");
            }
        });

        //将用户配置与通讯管理器进行绑定
        RefreshEvent.getInstance().init(userConfig);
        // Each event init returns the config to pass on; the value returned by RefreshEvent is not
        // kept.
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        // The config must be installed on TIMManager before loginIm, so that its listeners are
        // active for this session.
        TIMManager.getInstance().setUserConfig(userConfig);

        //执行TLS登录
        LoginBusiness.loginIm(id, sig, cb);
    }


    /*
     * 错误回调
     */
    public void onError(int code, String desc) {

        UserInfoManager.getInstance().reset();
        Log.e(TAG, "login error : code " + code + " " + desc);

        // 6014 initializes the SDK again and then shows the generic login error. 6200 shows the
        // timeout string, and 6208 shows the kick-logout string. Any other code shows the generic
        // error.
        switch (code) {
            case 6014:
                initImSdk();
                ToastUtils.showMessageShort(R.string.login_error);
                break;
            case 6200:
                ToastUtils.showMessageShort(R.string.login_error_timeout);
                break;
            case 6208:
                ToastUtils.showMessageShort(R.string.kick_logout);
                break;
            default:
                ToastUtils.showMessageShort(R.string.login_error);
                break;
        }

    }


    /*
     * 登录成功回调
     */
    public boolean onSuccess(boolean showBalloon, boolean resetMiLocalToken) {
        //初始化程序后台后消息推送
        PushUtil.init();

        // 初始化MessageEvent
        MessageEvent.getInstance();

        android.util.Log.d(TAG, "imsdk env " + TIMManager.getInstance().getEnv());

        // The stored "token" is read as the user id. If it is empty, the user is reset and false
        // is returned before any profile update or toast.
        String userId = (String) SharedPreferencesUtils.getData("token", "");
        if (TextUtils.isEmpty(userId)) {
            UserInfoManager.getInstance().reset();
            return false;
        }
        // Only with resetMiLocalToken set, and only when login info exists, is the local nickname
        // and avatar pushed to the IM profile.
        if (resetMiLocalToken) {
            LoginInfo loginInfo = UserInfoManager.getInstance().getLoginInfo();
            if (null != loginInfo) {
                updateTimInfo(loginInfo.getHeadPhoto(), loginInfo.getNickName());
            }

        }

        if (showBalloon) {
            ToastUtils.showMessageShort("登录成功");
        }

        return true;
    }

    public boolean onSuccess() {
        // Shorthand that turns on both the success toast and the profile upload.
        return onSuccess(true, true);
    }

    public void logout() {
    }

    /**
     * Returns true when no ActivityManager is available, or when a running process has this pid
     * and the package name. Otherwise it returns false, for example in a secondary process whose
     * name differs.
     */
    private boolean shouldMiInit() {
        Context context = MyApplication.getContext();
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the nickname and face URL as one profile change; both outcomes are only logged, at
     * error level, and nothing is retried.
     */
    private void updateTimInfo(String headPhoto, String nickName) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickName);
        param.setFaceUrl(headPhoto);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "modifyProfile succ");
            }
        });
    }

    /**
     * Reports whether initImSdk has run at least once on this instance.
     */
    public boolean isSdkInit() {
        return mSdkInit;
    }
}
