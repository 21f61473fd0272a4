package sk.renrilin.ewsmartapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cz.ew.ewsmartapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ewSmartApiProd";
  public static final int VERSION_CODE = 370;
  public static final String VERSION_NAME = "4.6.10";
  public static final String EWDefaultApiUrl = "https://tracking-api.example";
  public static final String EWDefaultProjectToken = "YOUR_EW_PROJECT_TOKEN";
  public static final boolean Prod = true;
  public static final String EWAuthorizationToken = "Token YOUR_EW_AUTHORIZATION_TOKEN";
  public static final String EWLuigisBoxTrackerId = "YOUR_EW_LUIGISBOX_TRACKER_ID";
  public static final String NAYDefaultApiUrl = "https://tracking-api.example";
  public static final String NAYDefaultProjectToken = "YOUR_NAY_PROJECT_TOKEN";
  public static final String NAYAuthorizationToken = "Token YOUR_NAY_AUTHORIZATION_TOKEN";
  public static final String NAYLuigisBoxTrackerId = "YOUR_NAY_LUIGISBOX_TRACKER_ID";
  public static final String CompanyIP = "203.0.113.10";
  public static final String FLAVOR_application = "ewSmart";
  public static final String FLAVOR_api = "apiProd";
}
