package listeners;

/**
 * Receives the outcome of a rating submit.
 */
public interface RatingListener {
    void onStart();

    /**
     * Besides the reply strings, an int rating value comes back with the outcome.
     */
    void onRatingSubmitted(String result, String success, String message, int rateAvg);
}
