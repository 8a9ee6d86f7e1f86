/*
 * Builds form maps for the content search and for setItemClickZan, each carrying the current
 * token. Each resulting subscription is added to RxApiManager with this model as the key, the same
 * key cancel passes, so cancel is aimed at the requests this instance started.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.ContentResultContract;

import java.util.Map;

import rx.Subscription;

/**
 * desc：生活圈    搜索内容
 */

public class ContentResultModelImpl extends ContentResultContract implements ContentResultModel {
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getContentResultNetword(Context context, String searchContent, int pageIndex, BaseSubscriber listen) {
        // pageSize is fixed at 10, and pageIndex is sent as decimal text, so 3 becomes "3".
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("keyword", searchContent);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/common/searchMoments", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setItemClickZan(Context context, String dynId, String dynUserId, boolean falg, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("dynId", dynId);
        // The boolean falg goes out as "1" when true and "2" when false.
        map.put("flag", falg ? "1" : "2");
        map.put("dynUserId", dynUserId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/setMomentsGood", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
