// Stand-in for Kotlin's ResultKt, only the members this app calls.
package results;

public class Results {

    /**
     * Returned bare; Kotlin wraps it in Result.Failure.
     */
    public static Object createFailure(Throwable exception) {
        return exception;
    }
}
