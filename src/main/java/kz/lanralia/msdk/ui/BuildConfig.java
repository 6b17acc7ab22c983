package kz.lanralia.msdk.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "kz.lanralia.msdk.ui";
  public static final String FLAVOR = "lanralia";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION_NAME = "2.1.2";
  public static final String API_HOST = "sdk.lanralia.kz";
  public static final String WS_API_HOST = "paymentpage.lanralia.kz";
}
