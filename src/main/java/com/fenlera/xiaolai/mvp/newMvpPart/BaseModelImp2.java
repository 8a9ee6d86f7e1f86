/*
 * Runs Rx subscriptions for a model and ties their lifetime to a LifecycleOwner. The constructor
 * creates a CompositeSubscription, hands it to RxApiManager2 and registers this model as a
 * lifecycle observer. doSubscribe adds subscriptions made through RetrofitClient2 to that
 * composite. When the owner reaches ON_DESTROY, cancel removes the observer, clears the owner
 * reference and unsubscribes everything, after which doSubscribe does nothing.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.newHttp.BaseRetrofitService2;
import com.fenlera.xiaolai.http.newHttp.RetrofitClient2;
import com.fenlera.xiaolai.http.newHttp.RxApiManager2;
import com.fenlera.xiaolai.mvp.BaseModel;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseModelImp2 implements LifecycleObserver,BaseModel{

    private CompositeSubscription mSubscriptions; // 管理订阅者者
    private WeakReference<LifecycleOwner> mLifecycleOwnerWeakReference; // 管理LifecycleOwner，防止内存泄漏

    public BaseModelImp2(LifecycleOwner lifecycleOwner) {
        mSubscriptions = new CompositeSubscription();
        RxApiManager2.get().putCompositeSubscription(mSubscriptions);
        mLifecycleOwnerWeakReference = new WeakReference<>(lifecycleOwner);
        // The owner is read back from the weak reference right after it is set, while the
        // constructor argument still holds it strongly.
        mLifecycleOwnerWeakReference.get().getLifecycle().addObserver(this);
    }


    public <T extends BaseResponse2> void doSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // After cancel the composite is null, so late requests are dropped instead of being
        // subscribed.
        if(mSubscriptions == null || mSubscriptions.isUnsubscribed()) return;
        Subscription mSubscription = RetrofitClient2.getInstance().doSubscribe(mLifecycleOwnerWeakReference.get(),observable,subscriber);
        mSubscriptions.add(mSubscription);
    }

    protected BaseRetrofitService2 getApiService(){
        return RetrofitClient2.getInstance().getApiService();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        cancel();
    }

    /**
     * 释放资源
     */
    @Override
    public void cancel() {
        mLifecycleOwnerWeakReference.get().getLifecycle().removeObserver(this);
        mLifecycleOwnerWeakReference.clear();
        // RxApiManager2 drops its reference to the composite and unsubscribes it; nulling the
        // field then stops doSubscribe.
        RxApiManager2.get().removeAndUnsubscribeCompositeSubscription(mSubscriptions);
        mSubscriptions = null;
    }
}
