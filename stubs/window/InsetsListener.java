// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package window;

import android.view.View;

public interface InsetsListener {
    Insets onApplyWindowInsets(View view, Insets insets);
}
