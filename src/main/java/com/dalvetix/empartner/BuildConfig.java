package com.dalvetix.empartner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvetix.empartner";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "3.2.0";
  public static final String PASS_PHRASE = "YOUR_PASS_PHRASE";
  public static final String PROD_CLIENT_ACCESS_KEY = "YOUR_PROD_CLIENT_ACCESS_KEY";
  public static final String PROD_CLIENT_APP_CODE = "YOUR_PROD_CLIENT_APP_CODE";
  public static final String QA_API_URL = "https://qa.service.example:18006/app/";
  public static final String QA_CLIENT_ACCESS_KEY = "YOUR_QA_CLIENT_ACCESS_KEY";
  public static final String QA_CLIENT_APP_CODE = "YOUR_QA_CLIENT_APP_CODE";
  public static final String UAT_CLIENT_ACCESS_KEY = "YOUR_UAT_CLIENT_ACCESS_KEY";
  public static final String UAT_CLIENT_APP_CODE = "YOUR_UAT_CLIENT_APP_CODE";
  public static final String PROD_API_URL = "https://api.service.example/";
  public static final String UAT_API_URL = "https://staging.service.example:444/";
  public static final String CONSENT_AUDIO_URL = "https://resources.service.example/AadhaarConsent/AudioFiles/";
  public static final String CONSENT_XML_URL = "https://resources.service.example/aadhaarconsent/consent.xml";
}
