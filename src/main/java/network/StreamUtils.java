package network;

import java.util.concurrent.TimeUnit;

import config.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends API requests to the server.
 */
public final class StreamUtils {

    /**
     * One client serves every request and shares its connection pool. Connecting may take up to 15
     * s, and each read may wait up to 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private StreamUtils() {
    }

    /**
     * Posts the body to api.php and returns the reply text, or "" when the request fails.
     */
    public static String readString(RequestBody body) {
        // execute blocks the calling thread, so callers must run this off the main thread.
        Request request = new Request.Builder().url(AppConfig.serverUrl + "api.php").post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
