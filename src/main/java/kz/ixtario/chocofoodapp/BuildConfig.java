package kz.ixtario.chocofoodapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "kz.ixtario.chocofoodapp";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Where every API host of the app points (scheme, host and port): the local stand-in server in runs and tests.
  public static final String API_SERVER = System.getProperty("chocofoodapp.api", "http://127.0.0.1:8080");
}
