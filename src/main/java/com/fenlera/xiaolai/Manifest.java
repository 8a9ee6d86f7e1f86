/*
 * Holds the JPush message permission name as a compile-time string constant for use in code.
 */
package com.fenlera.xiaolai;

public final class Manifest {
  public static final class permission {
      public static final String JPUSH_MESSAGE = "com.fenlera.xiaolai.permission.JPUSH_MESSAGE";
  }
}
