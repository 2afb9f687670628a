package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.nemosofts.theme.ThemeEngine;

/**
 * Colours of the selected theme page (1 dark, 2 grey, 3 blue, otherwise classic).
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * Pages 1 and 3 get white text; every other page, including unknown ones, gets black.
     */
    public static int getTextColor(Context context) {
        int page = new ThemeEngine(context).getThemePage();
        return page == 1 || page == 3 ? Color.WHITE : Color.BLACK;
    }

    /**
     * The same colour on every theme page.
     */
    public static int getAccentColor(Context context) {
        return Color.parseColor("#E91E63");
    }

    public static int getThemeColor(Context context) {
        int page = new ThemeEngine(context).getThemePage();
        return page == 1 ? Color.parseColor("#212121") : page == 2 ? Color.parseColor("#607D8B")
                : page == 3 ? Color.parseColor("#1565C0") : Color.parseColor("#3F51B5");
    }
}
