package com.shopping.mall.lvkang;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.shopping.mall.lvkang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20180932;
  public static final String VERSION_NAME = "2.4.12";
  public static final boolean HTTP_DEBUG = false;
}
