package helper;

import android.app.Activity;
import android.view.View;

import config.AppConfig;

/**
 * Per-screen window setup: right-to-left layout when the server sets the language flag.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void setup(Activity activity) {
        // Boolean.TRUE.equals keeps a null flag from throwing; null or false leaves the default
        // direction.
        if (Boolean.TRUE.equals(AppConfig.isLanguage)) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
