/*
 * Base model that sends GET and POST requests through RetrofitClient and registers each returned
 * Subscription with RxApiManager, keyed by this model. It also holds a CompositeSubscription for
 * subscriptions that subclasses add. cancel stops both sets.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseModelImp implements BaseModel {

    private CompositeSubscription mSubscriptions;

    private Context mContext;

    public BaseModelImp(Context context) {
        mSubscriptions = new CompositeSubscription();
        this.mContext = context;
    }

    @Override
    public void cancel() {
        // Cancels the requests registered under this model. clear() then unsubscribes the local
        // ones and empties the set, but the set can still accept new subscriptions.
        RxApiManager.get().cancel(this);
        //取消订阅
        mSubscriptions.clear();
    }

    protected void addSubscription(Subscription... subscription) {
        mSubscriptions.addAll(subscription);
    }

    //再包一层
    protected void addGetRequest(String url, Map<String, String> params, BaseSubscriber<String> observer){
        // The url argument is appended to a fixed base address, so it must be the path part only.
        Subscription subscription = RetrofitClient.getInstance(mContext).get("http://api.example"
                + url, params, observer);
        RxApiManager.get().add(this, subscription);
    }

    protected void addPostRequest(String url, Map<String, String> params, BaseSubscriber<String> observer){
        // POST requests go through initMap with the same base address and are tracked the same way
        // as GETs.
        Subscription subscription = RetrofitClient.getInstance(mContext).
                initMap("http://api.example" + url, params, observer);
        RxApiManager.get().add(this, subscription);
    }
}
