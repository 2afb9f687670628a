// Stand-in for Firebase Auth's DefaultTokenRefresher, only the members this app calls.
package auth;

import android.os.Handler;
import android.os.Looper;

public class TokenRefresher {
    public static final Logger logger = new Logger();

    public long retryDelaySeconds = 30;
    public long nextRefreshMillis;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;

    public static class Logger {
        public void debug(String message) {
        }
    }
}
