/*
 * Hosts an EqualizerFragment bound to the audio session of PlayerService's ExoPlayer. onCreate
 * reads the session id and sets the fragment's static theme colour, then places the fragment in
 * eqFrame. The toolbar home item acts as back.
 */
package lantevik.voxradio.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.nemosofts.AppCompat;
import androidx.nemosofts.AppCompatActivity;

import theme.ThemeUtils;

import com.dc.radio.R;

import common.EqualizerSettings;

import com.google.android.exoplayer2.ExoPlayer;

import equalizer.EqualizerFragment;

public class EqualizerActivity extends AppCompatActivity {

    @Override
    public final int setAppCompat() {
        return AppCompat.COMPAT();
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_equilizer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session id is 0 when no player exists yet.
        int sessionId = getSessionID();
        int previousColor = EqualizerFragment.themeColor;
        EqualizerSettings settings = new EqualizerSettings(5);
        // themeColor is static, so setting it before the fragment is committed makes this
        // fragment, and any later one, use the current theme colour.
        EqualizerFragment.themeColor = ThemeUtils.getThemeColor(this);
        settings.audioSessionId = sessionId;
        Bundle arguments = new Bundle();
        EqualizerFragment equalizerFragment = new EqualizerFragment();
        // The session id is handed over through the field; the arguments bundle stays empty.
        equalizerFragment.audioSessionId = sessionId;
        equalizerFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.eqFrame, equalizerFragment, null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private int getSessionID() {
        // getInstance is called before the static player field is read. The player's thread is
        // verified before audioSessionId is read.
        PlayerService.getInstance();
        ExoPlayer player = PlayerService.player;
        if (player == null) {
            return 0;
        } else {
            player.verifyApplicationThread();
            return player.audioSessionId;
        }
    }
}
