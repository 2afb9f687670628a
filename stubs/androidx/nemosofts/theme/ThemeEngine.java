// Stand-in for the nemosofts helper library's ThemeEngine, only the members this app calls.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        preferences = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }
}
