/*
 * Serves the user detail screen on top of BaseModelImp. The Context is given once to the
 * constructor, so no method needs one, and every request goes through the inherited addPostRequest
 * with an endpoint path relative to it. Each method builds a string parameter map and hands it
 * over with the caller's subscriber. None of these methods puts a token in the map itself. concern
 * turns a numeric concern status into a flag before sending, and sends nothing for a status it
 * does not handle.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.constant.UserConcernStatus;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

public class PersonalDetailModelImpV2 extends BaseModelImp implements PersonalDetailModelV2 {

    public PersonalDetailModelImpV2(Context context) {
        // The context is kept by the base class, and addPostRequest relies on it for every call
        // below.
        super(context);
    }

    @Override
    public void getPersonalDynamics(int pageIndex, int pageSize, String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        // String.valueOf turns the page numbers into text, so pageIndex 2 with pageSize 20 sends
        // "2" and "20".
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        addPostRequest("/api-moment/app-api/user/getUserMomDynamic", params, subscriber);
    }

    @Override
    public void getPersonalInfo(String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        addPostRequest("/api-moment/app-api/user/getUserInfo", params, subscriber);
    }


    @Override
    public void concern(String userId, int status, BaseSubscriber<String> subscriber) {
        String flag;
        // fromValue maps the raw int to a named status; the switch below decides the flag from
        // that name and not from the int.
        UserConcernStatus concernStatus = UserConcernStatus.fromValue(status);
        switch (concernStatus) {
            // A user already concerned, or mutually concerned, gets flag "2"; only NOT_CONCERN
            // gets "1". The request therefore asks for the opposite of the current state.
            case CONCERNED:
            case MUTUAL_CONCERNED:
                flag = "2";
                break;
            case NOT_CONCERN:
                flag = "1";
                break;
            default:
                // Any other status returns without a request, so the subscriber is never notified
                // and the caller must not wait on it.
                return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("flag", flag);
        addPostRequest("/api-moment/app-api/user/setAttentionUser", params, subscriber);
    }

    @Override
    public void addToBlack(String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("blackUserId", userId);
        // The flag is always "1", so this model can only add a user to the blacklist, never remove
        // one.
        params.put("flag", "1");
        addPostRequest("/api-moment/app-api/user/setToBlack", params, subscriber);
    }


    @Override
    public void tipOffUser(String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        addPostRequest("/api-moment/app-api/user/tipOffUser", params, subscriber);
    }

    @Override
    public void likeDynamic(String dynId, String dynUserId, boolean flag, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("dynId", dynId);
        // true sends "1" and false sends "2", matching the like calls in the other models of this
        // package.
        params.put("flag", flag ? "1" : "2");
        params.put("dynUserId", dynUserId);
        addPostRequest("/api-moment/app-api/moments/setMomentsGood", params, subscriber);
    }

    @Override
    public void getChatPermission(String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        addPostRequest("/api-moment/app-api/user/privateMsg", params, subscriber);
    }
}
