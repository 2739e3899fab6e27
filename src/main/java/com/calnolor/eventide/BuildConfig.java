package com.calnolor.eventide;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calnolor.eventide";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.0.0";

  public static final int VERSION_CODE = 12;
}
