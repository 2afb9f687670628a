package lantevik.voxradio.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.ApiConfig;

import lantevik.voxradio.activity.PlayerService;

/**
 * Sleep timer alarm: stops the player and clears the timer.
 */
public class TimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent stop = new Intent(context, PlayerService.class);
        stop.setAction("action.ACTION_STOP");
        context.startService(stop);
        new ApiConfig(context).saveSleepTimer(false, 0, 0);
    }
}
