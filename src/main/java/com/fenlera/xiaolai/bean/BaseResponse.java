/*
 * Generic response envelope carrying a string status, an int code, a message, a timestamp and a
 * data payload. Only the type argument fixes what data holds.
 */
package com.fenlera.xiaolai.bean;

/**
 * Envelope of the old client: data is the "data" member as JSON text, parsed by the presenters.
 */
public class BaseResponse<T> {
    private String status;
    private String timestamp;
    /**
     * Kept apart from the string status field. Both are filled from the response independently.
     */
    private int code;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
