package listeners;

/**
 * Receives the outcome of an upload request.
 */
public interface UploadListener {
    void onStart();

    /**
     * Only the reply strings are passed; there is no item list.
     */
    void onUploadResult(String result, String success, String message);
}
