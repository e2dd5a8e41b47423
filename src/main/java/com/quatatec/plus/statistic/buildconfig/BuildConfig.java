package com.quatatec.plus.statistic.buildconfig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatatec.babycare.util_kit";
  public static final String BUILD_TYPE = "release";
}
