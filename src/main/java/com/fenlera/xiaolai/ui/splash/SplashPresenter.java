/*
 * Decides where the splash goes. start() shows the guide on first run; otherwise it asks the view
 * for permissions. Both paths end in requestPermissionsSuccess, which fetches about info, caches
 * the response and then calls gotoWhere. gotoWhere checks the stored credentials: if any is
 * missing, it resets the user and goes to login. Otherwise it configures the IM user and push
 * tags, logs into IM and navigates from that callback. The mIMLogining flag keeps a second
 * gotoWhere from starting another login while one is pending.
 */
package com.fenlera.xiaolai.ui.splash;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenlera.xiaolai.app.AppConfig;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.ImUserInfo;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.push.TagAliasOperatorHelper;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.tencent.imsdk.TIMCallBack;

import java.util.HashSet;
import java.util.Set;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View>
        implements SplashContract.Presenter {
    /**
     * Set just before the IM login starts and cleared in both callbacks, so calls that arrive in
     * between return early.
     */
    private boolean mIMLogining = false;
    private SplashModel aboutUsModel;

    @Override
    public void attachView(SplashContract.View view) {
        super.attachView(view);
        // A fresh model is created on each attach, so it must exist before fetchAboutUs runs.
        aboutUsModel = new SplashModelImpl();
        addModel(aboutUsModel);
    }

    private void gotoWhere() {
        if (mIMLogining) {
            return;
        }
        String userId = UserInfoManager.getInstance().getUserId();
        String timId = UserInfoManager.getInstance().getTimUserId();
        String userSign = UserInfoManager.getInstance().getUserSign();
        String token = UserInfoManager.getInstance().getToken();
        LoginInfo loginInfo = UserInfoManager.getInstance().getLoginInfo();
        // TextUtils.isEmpty treats both null and "" as empty, so any single missing credential
        // sends the user to login.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSign) || loginInfo == null
                || TextUtils.isEmpty(timId)) {
            UserInfoManager.getInstance().reset();
            getView().navToLogin();
            return;
        }
        ImUserInfo.getInstance().setId(timId);
        ImUserInfo.getInstance().setUserSig(userSign);

        Set<String> ts = new HashSet<>();
        ts.addAll(loginInfo.getPushTags());
        // The post-increment gives each tag update the current sequence value and advances it for
        // the next caller.
        JPushInterface.setTags(getView().getContext(), TagAliasOperatorHelper.sequence++, ts);
        mIMLogining = true;
        TimLoginHelper.getInstance().login(timId, userSign, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // The view may already be detached when the callback arrives; the flag is still
                // cleared so a later attempt can proceed.
                if (getView() != null) {
                    UserInfoManager.getInstance().reset();
                    getView().navToLogin();
                }
                mIMLogining = false;
            }

            @Override
            public void onSuccess() {
                if (getView() != null) {
                    // Even after the IM login succeeds, the helper's boolean result decides
                    // between home and login.
                    boolean isLoggedIn = TimLoginHelper.getInstance().onSuccess(false, false);
                    if (isLoggedIn) {
                        getView().navToHome();
                    } else {
                        getView().navToLogin();
                    }
                }
                mIMLogining = false;
            }
        });
    }

    @Override
    public void fetchAboutUs() {
        // Turns the numeric version code into a string; for example, 12 becomes "12".
        String versionNum = "" + VersonUtils.getVersionCode(MyApplication.getContext());
        aboutUsModel.setAboutUsNetWord(getView().getContext(), versionNum, new BaseSubscriber<BaseResponse>(getView().getContext()) {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Response data is cached before navigating. An error shows a toast and then
                // navigates as well, except a forced update, whose screen is already open.
                SharedPreferencesUtils.saveData("UPDATABEAN", baseResponse.getData());
                gotoWhere();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.showMessageLong(e.message);
                if (e.code != 2) {
                    gotoWhere();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void requestPermissionsSuccess() {
        fetchAboutUs();
    }

    /**
     * Only first runs show the guide. Its next button later calls requestPermissions, so both
     * branches reach the same permission step.
     */
    @Override
    public void start() {
        if (AppConfig.isFirstRun()) {
            getView().showGuide();
        } else {
            getView().requestPermissions();
        }
    }
}
