package com.renbero.msdk.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.renbero.msdk.ui";
  public static final boolean IS_TIME_TRAVEL = false;
}
