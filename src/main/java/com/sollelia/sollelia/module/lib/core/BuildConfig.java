package com.sollelia.sollelia.module.lib.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sollelia.sollelia.module.lib.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "5.7.0";
  public static final String BASE_URL = "https://app-mobile.example/app/";
  public static final boolean EXTRA_DEBUG_FLAG = Boolean.parseBoolean("false");
}
