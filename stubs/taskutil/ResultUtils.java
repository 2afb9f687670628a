package taskutil;

// Stand-in for an R8 helper of firebase-auth that checks the App Check token result, only the members this app calls.
public final class ResultUtils {

    public static void checkResult(Object result) {
    }
}
