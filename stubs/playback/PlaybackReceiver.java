// Stand-in for ExoPlayer's AudioBecomingNoisyReceiver.
package playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class PlaybackReceiver extends BroadcastReceiver {
    public PlaybackReceiver(Object manager, Handler handler, PlaybackListener listener) {
    }

    /**
     * Ignores broadcasts; ExoPlayer's notifies on audio becoming noisy.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
