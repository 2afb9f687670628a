package listeners;

import java.util.ArrayList;

/**
 * Receives a list of countries loaded from the server.
 */
public interface CountryListener {
    void onStart();

    /**
     * list holds the loaded items; the three strings describe the outcome.
     */
    void onLoadResult(String result, String success, String message, ArrayList list);
}
