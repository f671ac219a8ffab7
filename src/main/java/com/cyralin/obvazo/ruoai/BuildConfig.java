package com.cyralin.obvazo.ruoai;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cyralin.obvazo.ruoai";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "BaiDu";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "3.5.2";
  public static final String API_SERVER_URL = "http://api.example/index.php?";
  public static final String API_WEDDING_URL = "http://wedding.example/index.php?";
  public static final boolean LOG_DEBUG = true;
}
