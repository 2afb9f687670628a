package player;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The full player screen, as far as the favourite toggle uses it.
 */
public class PlayerActivity extends AppCompatActivity {
    public ViewPager viewPager;

    /**
     * Empty here, so calling it with either state has no effect.
     */
    public void showFavouriteState(boolean isFavourite) {
    }
}
