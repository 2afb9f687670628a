package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import config.AppConfig;

import listeners.FilterListener;

import network.StreamUtils;

import utils.ApiClient;

/**
 * Loads the app details ("app_details"): about texts, upgrade and maintenance flags and the ad
 * settings, into AppConfig. The listener gets "1" when the reply was read, then success and MSG.
 */
public final class RadioLoadTask extends AsyncTask<String, String, String> {

    public final ApiClient apiClient;
    public final FilterListener listener;
    /**
     * These defaults stay if the array holds no objects.
     */
    public String success = "0", msg = "";

    public RadioLoadTask(Context context, FilterListener listener) {
        this.apiClient = new ApiClient(context);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background request.
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // A failed request reads as "", and JSONObject rejects that, so the result becomes "0".
        String reply = StreamUtils.readString(apiClient.buildRequest("app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", null));
        try {
            // A reply without the LANTEVIK_APP array also throws, and the result becomes "0".
            JSONArray jsonArray = new JSONObject(reply).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // An object with "success" is a status entry. It sets success and MSG and changes
                // no settings. Later objects overwrite earlier ones.
                if (object.has("success")) {
                    success = object.getString("success");
                    msg = object.optString("MSG");
                    continue;
                }
                // Any other object is taken as the app details.
                success = "1";
                // Written off the main thread. onPostExecute runs afterwards, so the listener sees
                // the finished values.
                AppConfig.aboutInfo.email = object.optString("app_email");
                AppConfig.aboutInfo.author = object.optString("app_author");
                AppConfig.aboutInfo.contact = object.optString("app_contact");
                AppConfig.aboutInfo.website = object.optString("app_website");
                AppConfig.aboutInfo.description = object.optString("app_description");
                AppConfig.aboutInfo.developed = object.optString("app_developed_by");
                // Missing keys fall back to false, 0 or "". The exception is app_new_version,
                // which falls back to 1.
                AppConfig.isUpgrade = object.optBoolean("app_update_status", false);
                AppConfig.upgradeVersion = object.optInt("app_new_version", 1);
                AppConfig.upgradeDescription = object.optString("app_update_desc");
                AppConfig.isMaintenance = object.optBoolean("app_maintenance", false);
                AppConfig.isLanguage = object.optBoolean("is_rtl", false);
                AppConfig.adNetwork = object.optString("ad_network");
                AppConfig.adPublisherId = object.optString("publisher_id");
                AppConfig.startAppId = object.optString("startapp_app_id");
                AppConfig.ironAppId = object.optString("iron_app_id");
                AppConfig.zenvovelAppId = object.optString("zenvovel_app_id");
                AppConfig.bannerAdId = object.optString("banner_ad_id");
                AppConfig.interstitialAdId = object.optString("interstitial_ad_id");
                AppConfig.nativeAdId = object.optString("native_ad_id");
                AppConfig.isBanner = object.optBoolean("banner_ad", false);
                AppConfig.isInter = object.optBoolean("interstitial_ad", false);
                AppConfig.nativeAdsEnabled = object.optBoolean("native_ad", false);
                AppConfig.clickCount = object.optInt("interstitial_ad_click", 0);
            }
            // An empty array still gives "1", with success "0" and msg "".
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // result tells whether the reply was read. success and msg come from the last object that
        // set them.
        listener.onActionResult(result, success, msg);
        super.onPostExecute(result);
    }
}
