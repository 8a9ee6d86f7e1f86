// Stand-in for the Tencent IM SDK's TIMValueCallBack (com.tencent.imsdk).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
