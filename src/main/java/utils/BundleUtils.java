package utils;

import android.content.Context;
import android.widget.Toast;

public final class BundleUtils {
    public static void showMessage(Context context, int resId, Context owner, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static String describe(Object value) {
        // A null value gives the text "null", never null.
        return String.valueOf(value);
    }
}
