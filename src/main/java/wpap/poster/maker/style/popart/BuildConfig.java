package wpap.poster.maker.style.popart;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "wpap.poster.maker.style.popart";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "2.6";
  public static final String IAP_Server_And = "$$";
  public static final String IAP_Server_Key = "t1ATEYjMTE5OSRLU0hMRg==";
  public static final String URL_VALIDATE_IAP = "aHR0cHM6Ly9hcGkubGlmb3J0ZS5jb20vYXBpL2FwcC92MS9MRkNoZWNrSUFQ";
  public static final String URL_GET_ADS_TYPE = "aHR0cHM6Ly9hZHMubGlmb3J0ZS5jb20vYXBpL2FwcC92MS9BcHBHZXRBZHNUeXBlQnlQb3NpdGlvbg==";
  public static final String URL_GET_MORE_APP = "aHR0cHM6Ly9hcGkubGlmb3J0ZS5jb20vYXBpL2Fkcy92MS9HZXRBcHBzUmVsYXRpdmVOZXc=";
}
