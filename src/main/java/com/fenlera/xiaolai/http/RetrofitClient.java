/*
 * Builds one shared OkHttp and Retrofit stack and offers helpers that wrap the
 * `BaseRetrofitService` calls. Each helper creates the service and adds the common fields where it
 * needs them (versionId, appId "1000", deviceType "ANDROID" and the token). It then applies
 * `schedulersTransformer` and subscribes the caller's subscriber. The returned `Subscription` is
 * what callers keep in order to cancel the request.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.interceptor.HostUrlInterceptor;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.VersonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitClient {

    /**
     * Applied separately to the connect, read and write phases.
     */
    private static final int DEFAULT_TIMEOUT = 20; // 20s

    private Retrofit retrofit;
    private static RetrofitClient sRetrofitClient;

    /**
     * Lazy and unsynchronized; the first caller's context supplies the cache directory and cookie
     * store for all later callers.
     */
    public static RetrofitClient getInstance(Context context) {
        if (sRetrofitClient == null) {
            sRetrofitClient = new RetrofitClient(context);
        }
        return sRetrofitClient;
    }

    public RetrofitClient(Context context) {
        Cache cache = null;
        //缓存
        try {
            // 1024 * 1024 * 10 = 10,485,760 bytes; if creation fails `cache` stays null and the
            // client runs without a cache.
            cache = new Cache(new File(context.getCacheDir(), "tamic_cache"),
                    1024 * 1024 * 10);
        } catch (Exception e) {
            Log.e("OKHttp", "Could not create http cache", e);
        }

        // 日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);

        // Cookies persist through `NovateCookieManger`, and the pool keeps at most 8 idle
        // connections, each for 15 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger(context))
                .cache(cache)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)    //设置超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS)) //设置连接池
                .addInterceptor(new HostUrlInterceptor())
                .build();

        // The scalars converter is registered first, so String bodies and results are handled as
        // plain text before Gson is tried.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(BaseRetrofitService.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * For observables the caller built itself; only the thread switching is added.
     */
    public Subscription subscribe(Observable<String> observable, Subscriber<String> subscriber) {
        return observable.compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * `maps` must not be null here; null values are sent as "" because `FormBody.Builder` rejects
     * null.
     */
    public Subscription initMap(String url, Map<String, String> maps, Subscriber<String> subscriber) {
        BaseRetrofitService baseService = retrofit.create(BaseRetrofitService.class);

        FormBody.Builder builder = new FormBody.Builder();

        for (String key : maps.keySet()) {
            if (null == maps.get(key)) {
                builder.add(key, "");
                continue;
            }
            builder.add(key, maps.get(key));
        }
        // Common fields are appended after the caller's, so a caller key with the same name
        // produces two form fields.
        builder.add("versionId", String.valueOf(VersonUtils.getVersionCode(BaseUtils.getContext())));
        builder.add("appId", "1000");
        builder.add("deviceType", "ANDROID");
        builder.add("token", UserInfoManager.getInstance().getToken());

        RequestBody body = builder.build();

        return baseService.executePost(url, body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * A null `maps` is allowed here; the form then carries only the common fields.
     */
    public Subscription initMap(String url, Map<String, String> headerMaps, Map<String, String> maps, Subscriber<String> subscriber) {
        BaseRetrofitService baseService = retrofit.create(BaseRetrofitService.class);

        FormBody.Builder builder = new FormBody.Builder();

        if (null != maps) {
            for (String key : maps.keySet()) {
                if (null == maps.get(key)) {
                    builder.add(key, "");
                    continue;
                }
                builder.add(key, maps.get(key));
            }
        }
        builder.add("versionId", VersonUtils.getVersionCode(BaseUtils.getContext()) + "");
        builder.add("appId", "1000");
        builder.add("deviceType", "ANDROID");
        builder.add("token", UserInfoManager.getInstance().getToken());

        RequestBody body = builder.build();

        return baseService.requestBody(url, headerMaps, new ArrayMap<>(), body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * Sends no extra headers; otherwise identical to the four-argument form.
     */
    public Subscription post(String url, Map<String, String> maps, Subscriber<String> subscriber) {
        return initMap(url, new ArrayMap<>(), maps, subscriber);
    }

    public Subscription post(String subUrl, Map<String, String> headerMaps, Map<String, String> maps, Subscriber<String> subscriber) {
        return initMap(subUrl, headerMaps, maps, subscriber);
    }

    /**
     * Sends everything as query parameters, and `addParameter` writes into the caller's map, so
     * that map is changed by the call.
     */
    public Subscription initMap(String url, Subscriber<String> subscriber, Map<String, String> maps) {
        BaseRetrofitService baseService = retrofit.create(BaseRetrofitService.class);
        return baseService.executePost(url, addParameter(maps))
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    public Subscription get(String url, Map<String, String> maps, Subscriber<String> subscriber) {
        BaseRetrofitService baseService = retrofit.create(BaseRetrofitService.class);
        return baseService.executeGet(url, addParameter(maps))
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * Mutates and returns the given map, overwriting any caller values for these four keys; the
     * map must be mutable.
     */
    private Map<String, String> addParameter(Map<String, String> iParams) {
        String versionId = VersonUtils.getVersionCode(BaseUtils.getContext()) + "";
        iParams.put("appId", "1000");
        iParams.put("versionId", versionId);
        iParams.put("deviceType", "ANDROID");
        iParams.put("token", UserInfoManager.getInstance().getToken());

        return iParams;
    }

    /**
     * No common fields are added; the URL must already carry everything.
     */
    public Subscription get(String url, Subscriber<String> subscriber) {
        BaseRetrofitService baseService = retrofit.create(BaseRetrofitService.class);

        return baseService.executeGet(url)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    public Subscription upLoadFile(String url, File file, Subscriber<String> subscriber) {
        // The whole file becomes one part named "image", with the file's own name; the description
        // part is fixed text.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // 添加描述
        String descriptionString = "hello, 这是文件描述";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);

        return retrofit.create(BaseRetrofitService.class)
                .upLoadFile(url, description, body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    //多文件上传
    public Subscription upLoadFiles(String url,
                                    Map<String, File> fileMaps,
                                    Subscriber<String> subscriber) {
        List<okhttp3.MultipartBody.Part> fileList = new ArrayList<>();
        // Each map key is used as the uploaded file name, while every part shares the field name
        // "image".
        for (Map.Entry<String, File> entry : fileMaps.entrySet()) {
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue());
            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", entry.getKey(), image);
            fileList.add(imagePart);
        }
        return retrofit.create(BaseRetrofitService.class)
                .upLoadFiles(url, fileList)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    // 上传json请求
    public Subscription upLoadJSON(String url, String jsonString, Subscriber<String> subscriber) {
        // The string is sent unchanged as an application/json body with no common fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);

        return retrofit.create(BaseRetrofitService.class)
                .upLoadJSON(url, requestBody)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    // 用实体类包裹传参
    public Subscription requestBody(String url, RequestBody body, Subscriber<String> subscriber) {

        return retrofit.create(BaseRetrofitService.class)
                .requestBody(url, body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /**
     * Accepts `Subscriber<? super String>`, unlike the other helpers, so a subscriber of a wider
     * type can be passed.
     */
    public Subscription requestBody(String url, Map<String, String> headers, Map<String, String> maps, RequestBody body, Subscriber<? super String> subscriber) {
        return retrofit.create(BaseRetrofitService.class)
                .requestBody(url, headers, maps, body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    public Subscription requestBody(String url, Map<String, String> maps, RequestBody body, Subscriber<String> subscriber) {
        return retrofit.create(BaseRetrofitService.class)
                .requestBody(url, maps, body)
                .compose(schedulersTransformer())
                .subscribe(subscriber);
    }

    /*** 用于网络请求时，统一线程处理*/
    public static Observable.Transformer<String, String> schedulersTransformer() {
        // The request runs and is cancelled on the io scheduler, and results arrive on the main
        // thread, where `BaseSubscriber` opens screens and dismisses dialogs.
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
