// Stand-in for the equalizer library's EqualizerFragment: one slider per band of android.media.audiofx.Equalizer on the session.
package equalizer;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {

    public static int themeColor;
    public int audioSessionId;
    private Equalizer equalizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        try {
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(true);
        } catch (Exception | UnsatisfiedLinkError e) {
            equalizer = null;
        }
        if (equalizer == null) {
            TextView message = new TextView(getContext());
            message.setText("Equalizer not available");
            layout.addView(message);
            return layout;
        }
        short[] range = equalizer.getBandLevelRange();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(getContext());
            label.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
            label.setTextColor(themeColor);
            layout.addView(label);
            SeekBar seekBar = new SeekBar(getContext());
            seekBar.setMax(range[1] - range[0]);
            seekBar.setProgress(level(band) - range[0]);
            final short bandIndex = band;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        equalizer.setBandLevel(bandIndex, (short) (progress + range[0]));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            layout.addView(seekBar);
        }
        return layout;
    }

    /** The band's level; flat (0) where the device (or Robolectric's AudioEffect shadow) can't report it. */
    private short level(short band) {
        try {
            return equalizer.getBandLevel(band);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        if (equalizer != null) {
            equalizer.release();
        }
        super.onDestroy();
    }
}
