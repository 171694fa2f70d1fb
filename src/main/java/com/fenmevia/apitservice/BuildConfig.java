package com.fenmevia.apitservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenmevia.apitservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appit";
  public static final int VERSION_CODE = 2003071608;
  public static final String VERSION_NAME = "8.3.6.14";
}
