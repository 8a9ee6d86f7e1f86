/*
 * Gives Retrofit a response converter for any declared return type, built from one shared Gson and
 * a TypeAdapter for that type.
 */
package com.fenlera.xiaolai.http.newHttp.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every answer of the new client into its BaseResponse2 type with MyResponseBodyConverter.
 */
public class MyConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static MyConverterFactory create() {
        return new MyConverterFactory(new Gson());
    }

    private MyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each return type gets the Gson adapter for exactly that type, so a parameterized type
        // keeps its type arguments.
        return new MyResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
