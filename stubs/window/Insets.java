// Stand-in for androidx.core's WindowInsetsCompat, only the members this app calls.
package window;

public class Insets {
    public int getSystemWindowInsetTop() {
        return 0;
    }
}
