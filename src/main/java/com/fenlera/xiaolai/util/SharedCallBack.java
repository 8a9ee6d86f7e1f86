/*
 * Adapts ShareSDK's PlatformActionListener to two outcomes. onComplete forwards to success, while
 * onError and onCancel each show their own toast and then both call failed. A subclass therefore
 * cannot tell an error from a cancel inside failed, though the user has already seen which one it
 * was.
 */
package com.fenlera.xiaolai.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public abstract class SharedCallBack implements PlatformActionListener {

  public SharedCallBack() {}

  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    success(platform, i, hashMap);
  }

  /** 分享异常的 Callback */
  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    // If the exception message is null, string concatenation makes the toast read "分享异常：null".
    ToastUtils.showMessageShort("分享异常：" + throwable.getMessage());
    failed(platform, i);
  }

  /** 分享取消的 Callback */
  @Override
  public void onCancel(Platform platform, int i) {
    ToastUtils.showMessageShort("分享取消");
    failed(platform, i);
  }

  public abstract void success(Platform platform, int i, HashMap<String, Object> hashMap);

  public abstract void failed(Platform platform, int i);
}
