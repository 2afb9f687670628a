package listeners;

import java.util.ArrayList;

/**
 * Receives a list of podcasts loaded from the server.
 */
public interface PodcastsListener {
    void onStart();

    /**
     * list holds the loaded items; the three strings describe the outcome.
     */
    void onLoadResult(String result, String success, String message, ArrayList list);
}
