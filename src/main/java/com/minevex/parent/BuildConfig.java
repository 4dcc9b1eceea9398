package com.minevex.parent;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.minevex.parent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.2.1";
  // Fields from build type: release
  public static final String ROOT_URL = "http://api.parent-app.example:81/V2.1.0/";
  public static final String WEB_URL = "http://www.parent-app.example/";
}
