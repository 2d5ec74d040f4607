/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.dravevio;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dravevio.permission.JPUSH_MESSAGE";
  }
}
