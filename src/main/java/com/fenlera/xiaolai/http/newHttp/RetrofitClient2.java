/*
 * Builds one shared Retrofit service and runs calls on it with lifecycle and thread handling. The
 * OkHttp client, Retrofit instance and BaseRetrofitService2 are created together in Holder's
 * static block the first time Holder is touched. doSubscribe wraps an Observable so it completes
 * once its owner is null, DESTROYED or INITIALIZED, runs on the io scheduler and delivers on the
 * main thread.
 */
package com.fenlera.xiaolai.http.newHttp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.util.Log;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.NovateCookieManger;
import com.fenlera.xiaolai.http.interceptor.CommonRequestInterceptor;
import com.fenlera.xiaolai.http.interceptor.HostUrlInterceptor;
import com.fenlera.xiaolai.http.newHttp.converter.MyConverterFactory;
import com.fenlera.xiaolai.util.BaseUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitClient2 {
    /**
     * Applied separately to connect, read and write, so one call can take longer than 20 seconds
     * in total.
     */
    private static final int DEFAULT_TIMEOUT = 20; //超时时间，单位秒


    public BaseRetrofitService2 getApiService() {
        return Holder.sBaseRetrofitService;
    }

    public static RetrofitClient2 getInstance() {
        return Holder.getInstance();
    }

    private RetrofitClient2() {
    }

    private static class Holder {

        private static Retrofit sRetrofit;
        private static BaseRetrofitService2 sBaseRetrofitService;

        static RetrofitClient2 getInstance() {
            return RetrofitClient2.Holder.INSTANCE;
        }

        private static final RetrofitClient2 INSTANCE = new RetrofitClient2();


        static {
            // If creating the cache fails, the error is logged and cache stays null, so the client
            // is built without a disk cache instead of breaking class initialization.
            Cache cache = null;
            try {
                // 1024 * 1024 * 10 = 10,485,760 bytes in the app cache directory.
                cache = new Cache(new File(BaseUtils.getContext().getCacheDir(), "tamic_cache"), 1024 * 1024 * 10);
            } catch (Exception e) {
                Log.e("OKHttp", "Could not create http cache", e);
            }

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies for every call.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Keeps up to 8 idle connections for 15 seconds each. HostUrlInterceptor is added
            // first, so the host rewrite happens before CommonRequestInterceptor sees the request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new NovateCookieManger(BaseUtils.getContext()))
                    .cache(cache)
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                    .addInterceptor(new HostUrlInterceptor())
                    .addInterceptor(new CommonRequestInterceptor())
                    .build();
            // This base URL carries the default host literal that HostUrlInterceptor looks for,
            // which is what lets the preference redirect calls.
            sRetrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl("http://api.sample.example/")
                    .addConverterFactory(MyConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sBaseRetrofitService = sRetrofit.create(BaseRetrofitService2.class);
        }
    }

    /*
     * 执行订阅
     */
    public <T extends BaseResponse2> Subscription doSubscribe(LifecycleOwner lifecycleOwner, Observable<T> observable, Subscriber<T> subscriber) {
        return compose(lifecycleOwner, observable).subscribe(subscriber);
    }

    /*
     * 线程调度封装
     */
    public static <T> Observable<T> compose(LifecycleOwner lifecycleOwner, Observable<T> observable) {

        // The lifecycle check sits upstream of observeOn, so its predicate runs where items are
        // emitted, before they move to the main thread.
        return observable.compose(new LifecycleTransformer<>(lifecycleOwner))
                .compose(new SchedulerTransformer<>());
    }


    private static class LifecycleTransformer<T> implements Observable.Transformer<T, T> {

        private LifecycleOwner lifecycleOwner;

        LifecycleTransformer(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public Observable<T> call(Observable<T> tObservable) {
            // takeUntil with a predicate emits each item, then completes if the predicate is true.
            // So the item that finds the owner DESTROYED or INITIALIZED is still delivered, and
            // with a null owner the first response arrives before completion.
            return tObservable.takeUntil(o -> (lifecycleOwner == null) || (lifecycleOwner.getLifecycle()
                    .getCurrentState() == Lifecycle.State.DESTROYED) || (lifecycleOwner.getLifecycle()
                    .getCurrentState() == Lifecycle.State.INITIALIZED));
        }
    }

    private static class SchedulerTransformer<T> implements Observable.Transformer<T, T> {

        @Override
        public Observable<T> call(Observable<T> observable) {
            // unsubscribeOn keeps cancellation of the network call off the main thread.
            return observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


}
