package listeners;

/**
 * Receives the outcome of a one-shot request that answers with success and a message.
 */
public interface FilterListener {
    void onStart();

    /**
     * RadioLoadTask passes result "1" when the reply was read and "0" otherwise.
     */
    void onActionResult(String result, String success, String message);
}
