package com.fenlera.xiaolai.mvp;

import android.support.annotation.UiThread;
import android.view.View;

public class BaseBar2Activity_ViewBinding extends BaseBarActivity_ViewBinding {

  @UiThread
  public BaseBar2Activity_ViewBinding(BaseBar2Activity target, View source) {
    super(target, source);
  }
}
