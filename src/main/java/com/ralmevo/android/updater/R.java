package com.ralmevo.android.updater;

public final class R {
  public static final class string {
    public static final int system_download_component_disable = 2131690217;
    public static final int system_download_description = 2131690218;
  }
}
