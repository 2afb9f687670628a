package listeners;

/**
 * Called by the ApiClient once an item click may go on (after any interstitial).
 */
public interface ResultListener {
    /**
     * PodcastResultListener uses position only and ignores type.
     */
    void onClick(int position, String type);
}
