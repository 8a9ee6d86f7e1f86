package com.fenlera.xiaolai.bean;

/**
 * Envelope of the new client (http/newHttp): data is parsed into T by the converter.
 */
public class BaseResponse2<T> {
    private int code;
    private String message;
    private String timestamp;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
