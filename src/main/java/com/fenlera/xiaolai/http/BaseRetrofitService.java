/*
 * Declares the Retrofit endpoints for every backend call, plus base URL constants for each backend
 * service. Most endpoints take the whole relative path as a `{url}` segment. Others take an
 * absolute or relative `@Url`, so one interface serves every service. Most methods return
 * `Observable<String>`, and the raw JSON text is parsed later by `BaseSubscriber` through
 * `ResponseParserUtils`. `RetrofitClient` builds Retrofit on `BASE_URL` and creates this interface
 * for each helper call.
 */
package com.fenlera.xiaolai.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseRetrofitService {

    /**
     * Joined with a page path such as `MALL_SHOP_AUTH` to form a full address outside the Retrofit
     * base.
     */
    String API_BASE = "http://api.app.example/api-base/app-api";

    String MALL_SHOP_AUTH = "/shop/auth_info.html";

    //服务器地址
    String BASE_URL = "http://api.app.example/";
    //接口地址
    String BASE = BASE_URL + "api-moment/app-api";
    /**
     * These module URLs end with "/", so endpoint names appended to them must not start with one.
     */
    String APP_MOMENTS_URL = BASE + "/moments/";
    //朋友圈-社区
    String APP_USER_URL = BASE + "/user/";
    String APP_COMMON_URL = BASE + "/common/";

    /**
     * `HOST` holds only the host name with no scheme, unlike the two constants beside it.
     */
    String XLTEST = "http://api.app.example";
    String HOST = "api.app.example";
    String USER = "http://api.app.example";

    /**
     * Same service path as `UCENTER_BASE` but with a trailing slash; pick the constant that
     * matches how the endpoint string begins.
     */
    String APP_API_URL = BASE_URL + "api-ucenter/app-api/";
    //新用户信息系统
    String APP_NEW_USER_URL = BASE_URL + "api-bcenter/app-api/udata/";
    String APP_API_APP_URL = BASE_URL + "api-app/app-api/";
    //文件相关
    String BASE_FILE_URL = BASE_URL + "api-file/app-api";
    //商城
    String MALL_BASE = BASE_URL + "api-mall/app-api";
    /**
     * No trailing slash here, so appended endpoints must begin with "/" (e.g. `UCENTER_BASE +
     * "/x"`).
     */
    String UCENTER_BASE = BASE_URL + "api-ucenter/app-api";
    //企业出行
    String COM_BASE = BASE_URL + "api-corp/app-api";
    //旅游
    String TRAVEL_BASE = BASE_URL + "api-tour/app-api";
    //愿望清单
    String WISH_BASE = BASE_URL + "api-wish/app-api";
    //支付相关
    String PAY_BASE = BASE_URL + "api-laipay/app-api";
    // 体检项目
    String MEDICAL_EXAM_BASE = BASE_URL + "api-health/app-api";
    //体检和预约相关
    String MEDICAL_BASE = BASE_URL + "api-medical/app-api";
    //菜品信息
    String DISH_BASE = BASE_URL + "api-dish/app-api";

    /**
     * 不管get post把参数直接拼到url的
     */
    @GET("{url}")
    Observable<String> executeGet(@Path(value = "url", encoded = true) String url,
                                  @QueryMap Map<String, String> maps);


    /**
     * `encoded = true` inserts the path as given, so slashes in a multi-segment path such as
     * "api-moment/app-api/user/x" stay separators instead of becoming %2F; headers and query pairs
     * are added per call.
     */
    @GET("{url}")
    Observable<String> executeGet(@Path(value = "url", encoded = true) String url,
                                  @HeaderMap Map<String, String> headers,
                                  @QueryMap Map<String, String> maps);



    @GET("{url}")
    <T> Observable<T> executeGet2(@Path(value = "url", encoded = true) String url,
                                  @QueryMap Map<String, String> maps);

    /**
     * Query pairs go into the URL while the caller-built body is sent as is.
     */
    @POST("{url}")
    Observable<String> executePost(@Path(value = "url", encoded = true) String url,
                                   @QueryMap Map<String, String> maps,
                                   @Body RequestBody route);


    /**
     * Used by `RetrofitClient.initMap(url, maps, subscriber)` with a form body that already
     * carries the common parameters.
     */
    @POST("{url}")
    Observable<String> executePost(@Path(value = "url", encoded = true) String url,
                                   @Body RequestBody body);

    @POST("{url}")
    <T> Observable<T> executePost2(@Path(value = "url", encoded = true) String url,
                                   @Body RequestBody body);



    /**
     * Parameters travel in the query string, not the body; `RetrofitClient.initMap(url,
     * subscriber, maps)` uses this after `addParameter`.
     */
    @POST("{url}")
    Observable<String> executePost(@Path(value = "url", encoded = true) String url,
                                   @QueryMap Map<String, String> map);



    /**
     * Header map entries become request headers for this call only.
     */
    @POST("{url}")
    Observable<String> executePost(@Path(value = "url", encoded = true) String url,
                                   @HeaderMap Map<String, String> headers,
                                   @QueryMap Map<String, String> maps);

    /**
     * Same shape as the two-argument `requestBody`; the body's own media type decides how the
     * server reads it.
     */
    @POST("{url}")
    Observable<String> json(@Path(value = "url", encoded = true) String url,
                            @Body RequestBody body);

    // 用实体类包裹传参
    @POST("{url}")
    Observable<String> requestBody(@Path(value = "url", encoded = true) String url,
                                   @QueryMap Map<String, String> maps,
                                   @Body RequestBody body);

    /**
     * Used by `RetrofitClient.requestBody(url, body, subscriber)`.
     */
    @POST("{url}")
    Observable<String> requestBody(@Path(value = "url", encoded = true) String url,
                                   @Body RequestBody body);

    /**
     * `RetrofitClient.initMap` calls this with an empty query map, so only headers and the form
     * body carry data.
     */
    @POST("{url}")
    Observable<String> requestBody(@Path(value = "url", encoded = true) String url,
                                   @HeaderMap Map<String, String> headers,
                                   @QueryMap Map<String, String> maps,
                                   @Body RequestBody body);

    // 文件下载把参数直接拼到url的
    @GET
    @Streaming
    Observable<String> downloadFile(@Url String url);

    /**
     * The URL is resolved against `BASE_URL` when relative and used directly when absolute;
     * `RetrofitClient.get(url, subscriber)` relies on this.
     */
    @GET
    Observable<String> executeGet(@Url String url );

    // 上传文件把参数直接拼到url的
    @Multipart
    @POST("{url}")
    Observable<String> upLoadFile(@Path(value = "url", encoded = true) String url,
                                  @Part("description") RequestBody description,
                                  @Part MultipartBody.Part file);

    /**
     * Each part in the list becomes its own multipart section; `RetrofitClient` names every one
     * "image".
     */
    @Multipart
    @POST("{url}")
    Observable<String> upLoadFiles(@Path(value = "url", encoded = true) String url,
                                   @Part List<MultipartBody.Part> file);

    /**
     * The caller supplies a body already typed as application/json.
     */
    @POST("{url}")
    Observable<String> upLoadJSON(@Path(value = "url", encoded = true) String url,
                                  @Body RequestBody jsonArg);

    @Multipart // 上传图片+文件使用
    @POST
    Observable<String> uploadFileWithPartMap(@Url String url, @QueryMap Map<String, String> maps,
                                             @Part MultipartBody.Part file);
}
