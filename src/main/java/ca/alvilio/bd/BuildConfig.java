package ca.alvilio.bd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ca.alvilio.bd";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.0";
  public static final int VERSION_CODE = 30;
}
