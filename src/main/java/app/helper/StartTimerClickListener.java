package app.helper;

import android.app.Activity;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import app.util.ApiConfig;

import lantevik.voxradio.utils.receiver.TimeReceiver;

/**
 * Start button of the sleep-timer picker dialog: schedules the TimeReceiver alarm at the chosen end time
 * and stores the timer.
 */
public final class StartTimerClickListener implements View.OnClickListener {
    public final ApiConfig dialog;
    public final NumberPicker hours;
    public final NumberPicker minutes;
    public final int kind;

    public StartTimerClickListener(ApiConfig dialog, NumberPicker hours, NumberPicker minutes, int kind) {
        this.dialog = dialog;
        this.hours = hours;
        this.minutes = minutes;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // For example, 1 h 30 min gives (60 + 30) * 60000 = 5,400,000 ms. The long literals keep
        // the product in long arithmetic.
        long duration = (hours.getValue() * 60L + minutes.getValue()) * 60000L;
        // A setting of zero schedules nothing and only closes the dialog.
        if (duration > 0) {
            long endTime = System.currentTimeMillis() + duration;
            // The alarm id is the end time in seconds, cut to int.
            TimeReceiver.schedule((Activity) dialog.store, endTime, (int) (endTime / 1000));
        }
        dialog.dismissDialog();
    }
}
