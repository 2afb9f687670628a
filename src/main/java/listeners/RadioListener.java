package listeners;

import java.util.ArrayList;

/**
 * Receives a list of radios loaded from the server.
 */
public interface RadioListener {
    void onStart();

    /**
     * list holds the loaded items; the three strings describe the outcome.
     */
    void onLoadResult(String result, String success, String message, ArrayList list);
}
