package config;

import java.util.ArrayList;

import items.RadioItem;

/**
 * App-wide state shared by the screens, the player and the loaders.
 */
public final class AppConfig {

    /** Base address of the app's server; the API is api.php under it. */
    public static String serverUrl = "http://127.0.0.1:8085/";
    public static String secretKey = "";
    public static Boolean enabled = Boolean.TRUE;

    // Play list and what fills it
    public static ArrayList<RadioItem> radioList = new ArrayList<>();
    /**
     * Index into radioList. It is set each time radioList is filled or reused.
     */
    public static int playPosition = 0;
    /**
     * Identifies what filled radioList. StateChangeListener builds it as "home_" + section type +
     * id, e.g. type "2" and id "5" give "home_25".
     */
    public static String playSource = "";
    /**
     * Set true when radioList is replaced; nothing shown here sets it back to false.
     */
    public static Boolean isNewPlayList = Boolean.FALSE;
    /**
     * Set before PlayerService is started with a play action.
     */
    public static Boolean isPlayRequested = Boolean.FALSE;
    public static Boolean isPlaying = Boolean.FALSE;
    public static boolean isPlayerActive = false;
    public static ArrayList cachedPodcasts = new ArrayList();

    public static boolean isActivityActive = false;
    public static String userId = "";
    public static String searchText = "";
    /**
     * Maximum item count for list requests.
     */
    public static int pageLimit = 100;
    public static Boolean isProfileUpdated = Boolean.FALSE;

    // Server settings
    public static Boolean isUpgrade = Boolean.FALSE;
    public static int upgradeVersion = 1;
    public static String upgradeDescription = "";
    public static Boolean isMaintenance = Boolean.FALSE;
    public static Boolean isLanguage = Boolean.FALSE;
    public static AboutInfo aboutInfo = new AboutInfo();

    // Ads
    public static String adNetwork = "";
    public static String adPublisherId = "";
    public static String startAppId = "";
    public static String ironAppId = "";
    public static String zenvovelAppId = "";
    public static String bannerAdId = "";
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static Boolean isBanner = Boolean.FALSE;
    public static Boolean isInter = Boolean.FALSE;
    public static Boolean nativeAdsEnabled = Boolean.FALSE;
    public static int nativeAdPosition = 6;
    public static int clickCount = 0;
    public static boolean isAdFree = false;

    /**
     * Every field starts as an empty string, so readers see text rather than null until the server
     * settings fill them.
     */
    public static final class AboutInfo {
        public String email = "";
        public String author = "";
        public String contact = "";
        public String website = "";
        public String description = "";
        public String developed = "";
    }
}
