package me.blue.paliptvelite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ps.intro.paliptv4k";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.12";
  public static final int VERSION_CODE = 12;
}
