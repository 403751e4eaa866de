package com.bradaza.appsecurity.theme;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bradaza.appsecurity.theme.winter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "winter";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "2.0";
  public static final int NOTIFICATION_ID = 10001;
  public static final String PW_MARKET_URL = "https://links.example/m/theme";
}
