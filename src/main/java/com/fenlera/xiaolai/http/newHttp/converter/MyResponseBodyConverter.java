/*
 * Turns a Retrofit response body into T with a Gson TypeAdapter. When the top-level "code" is not
 * 200, the "data" field is removed first, so error replies parse into the same type as successful
 * ones.
 */
package com.fenlera.xiaolai.http.newHttp.converter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class MyResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private static final String CODE = "code";
    private static final String DATA = "data";

    MyResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 先读取"code"的值，如果值为200则按原样转换，
     * 否则去掉"data"后再转换，
     * 这样也保证了登录服务器的返回也能得到统一处理
     */
    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        try {
            String json = value.string();
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 when "code" is missing or not numeric, so such bodies also lose
            // "data".
            int code = jsonObject.optInt(CODE);
            if (200 != code) {
                jsonObject.remove(DATA);
                json = jsonObject.toString();
            }
            return adapter.fromJson(json);
        } catch (Exception e) {
            // Any failure, including invalid JSON rejected by JSONObject, becomes an unchecked
            // RuntimeException that carries only the message.
            throw new RuntimeException(e.getMessage());//返回错误信息
        } finally {
            // The body is closed even when parsing fails.
            value.close();
        }
    }
}
