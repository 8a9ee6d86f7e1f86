package com.fenlera.xiaolai.http;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into a ResponseThrowable with a code and a message to show.
 * 1002 means the network could not be reached; the screens show their no-network page for it.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, HTTP_ERROR);
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "网络异常，请检查后重试";
        } else if (e instanceof org.json.JSONException || e instanceof com.google.gson.JsonParseException
                || e instanceof com.alibaba.fastjson.JSONException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public ResponseThrowable(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
