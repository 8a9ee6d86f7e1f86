/*
 * Turns the server's JSON envelope (status, timestamp, code, message, data) into a `BaseResponse`.
 * fastjson converts the data field into the given class, or into a list of it. `handleResponse`
 * then dispatches to an `OnResponseListener`, and the server message is toasted on failure.
 * Parsing reports failures through code -1 rather than throwing.
 */
package com.fenlera.xiaolai.http;

import android.text.TextUtils;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.util.ToastUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParserUtils {

    private static final String KEY_RESPONSE_STATUS = "status";
    private static final String KEY_RESPONSE_TIMESTAMP = "timestamp";
    private static final String KEY_RESPONSE_CODE = "code";
    private static final String KEY_RESPONSE_MSG = "message";

    private static final String KEY_RESPONSE_DATA = "data";

    public static void toastResponseMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort(content);
        }
    }

    /**
     * Parses and dispatches in one step; see the two methods below.
     */
    public static void handleResponse(String response, Class clazz, boolean isArray, OnResponseListener listener) {
        BaseResponse baseResponse = ResponseParserUtils.parseResponse(response, clazz, isArray);
        handleResponse(baseResponse, listener);
    }

    public static void handleResponse(BaseResponse response, OnResponseListener listener) {
        String status = response.getStatus();
        int code = response.getCode();
        String message = response.getMessage();

        // A missing status key gives "" from `optString` and fails here, even when code is 200.
        if (!status.equals("success")) {
            toastResponseMessage(message);
            // Exceptions thrown by listener callbacks are swallowed, so a failing callback cannot
            // break the caller.
            try {
                listener.onError();
            } catch (Exception e) {
            }
            return;
        }

        // Success needs both status "success" and code 200; anything else toasts the message and
        // calls `onError`.
        if (code != 200) {
            toastResponseMessage(message);
            try {
                listener.onError();
            } catch (Exception e) {
            }
        } else {
            try {
                listener.onResponse(response);
            } catch (Exception e) {
            }
        }
    }

    public static BaseResponse parseResponse(String response, Class clazz, boolean isArray) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            JSONObject jsonObject = new JSONObject(response);

            baseResponse.setStatus(jsonObject.optString(KEY_RESPONSE_STATUS));
            baseResponse.setTimestamp(jsonObject.optString(KEY_RESPONSE_TIMESTAMP));
            // A missing code becomes -1, the same value used for parse failures.
            baseResponse.setCode(jsonObject.optInt(KEY_RESPONSE_CODE, -1));
            baseResponse.setMessage(jsonObject.optString(KEY_RESPONSE_MSG, ""));
            // `optString` returns a nested object or array as its JSON text; an absent or empty
            // data field leaves data unset.
            String jsonResult = jsonObject.optString(KEY_RESPONSE_DATA, "");
            if (!TextUtils.isEmpty(jsonResult)) {
                // alibaba fastjson解析
                if (isArray) {
                    // With `isArray` the text is parsed into a list of `clazz`, otherwise into a
                    // single instance.
                    baseResponse.setData((Serializable) com.alibaba.fastjson.JSONObject.parseArray(jsonResult, clazz));
                } else {
                    baseResponse.setData((Serializable) com.alibaba.fastjson.JSONObject.parseObject(jsonResult, clazz));
                }
            }
        } catch (JSONException e) {
            // Any parse failure, including bad data for `clazz`, is reported as code -1; fields
            // set before the failure are kept.
            baseResponse.setCode(-1);
            e.printStackTrace();
        } catch (Exception e) {
            baseResponse.setCode(-1);
            e.printStackTrace();
        }

        return baseResponse;
    }

    public interface OnResponseListener {
        void onResponse(BaseResponse baseResponse);
        void onError();
    }
}
