package com.obradex;

/** Generated class from build variant. */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evmevex";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tm";

  public static final int VERSION_CODE = 503;

  public static final String VERSION_NAME = "5.1.3";

  public static final String BASE_URL_STAGE = "https://cms-stg.news-site.example";

  public static final String BASE_URL = "https://www.news-site.example";

  public static final int SITE_NUM = 10;
}
