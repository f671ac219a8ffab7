/*
 * Keeps two permission name strings as constants: one under the app's own package and one under
 * the Android platform's prefix.
 */
package com.cyralin.obvazo.ruoai;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cyralin.obvazo.ruoai.permission.JPUSH_MESSAGE";
    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
  }
}
