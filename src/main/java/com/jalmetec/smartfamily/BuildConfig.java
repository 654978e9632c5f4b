package com.jalmetec.smartfamily;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalmetec.tcenjoy.scgd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tiancheng";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
}
