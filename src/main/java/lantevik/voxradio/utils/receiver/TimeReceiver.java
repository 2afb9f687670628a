package lantevik.voxradio.utils.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.ApiConfig;

import lantevik.voxradio.activity.PlayerService;

/**
 * Sleep timer alarm: stops the player and clears the timer. The alarm is the broadcast to this
 * receiver with the timer's id as request code (as MainActivity.onDestroy cancels it).
 */
public class TimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent stop = new Intent(context, PlayerService.class);
        // The stop goes through the service's own action, not through a call on the player.
        stop.setAction("action.ACTION_STOP");
        context.startService(stop);
        // The saved timer is reset to off, with end time 0 and id 0.
        new ApiConfig(context).saveSleepTimer(false, 0, 0);
    }

    /**
     * Same receiver class and same request code give a matching PendingIntent. That is why cancel
     * finds the alarm that schedule set; a different timerId would not match.
     */
    public static PendingIntent alarm(Context context, int timerId) {
        return PendingIntent.getBroadcast(context, timerId, new Intent(context, TimeReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }

    public static void schedule(Context context, long endTime, int timerId) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, endTime, alarm(context, timerId));
        new ApiConfig(context).saveSleepTimer(true, endTime, timerId);
    }

    public static void cancel(Context context, int timerId) {
        PendingIntent pendingIntent = alarm(context, timerId);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        // Cancels the PendingIntent itself as well as the alarm, so it cannot be fired later.
        pendingIntent.cancel();
        new ApiConfig(context).saveSleepTimer(false, 0, 0);
    }
}
