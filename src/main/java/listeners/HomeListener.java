package listeners;

import java.util.ArrayList;

/**
 * Receives the home sections loaded from the server.
 */
public interface HomeListener {
    void onStart();

    /**
     * Unlike the other list listeners, no message string is passed here.
     */
    void handleList(String result, String success, ArrayList list);
}
