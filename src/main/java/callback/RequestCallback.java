package callback;

/**
 * Receives the outcome of a like / dislike request made from a radio row.
 */
public interface RequestCallback {
    void onStart();

    void onFavouriteResult(String status, String success, String msg, int recentId, String likes, String dislikes);

    void onCancel();

    void onAdapterUpdated(String totalLikes, String totalDislikes);
}
