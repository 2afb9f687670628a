package player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dc.radio.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;

import events.BufferEvent;

import items.RadioItem;

import lantevik.voxradio.activity.PlayerService;

/**
 * The main screen's player panel (the sliding panel): the station now playing and play/pause.
 */
public class PlayerPanel extends LinearLayout {

    private TextView titleView;
    private ImageView playView;

    public PlayerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the panel to be inflated with an Activity as its context. A wrapped
        // context throws ClassCastException.
        Activity activity = (Activity) getContext();
        titleView = findViewById(R.id.tv_panel_title);
        playView = findViewById(R.id.iv_panel_play);
        playView.setOnClickListener(v -> {
            // With no stations loaded there is nothing to toggle, so only the toast appears.
            if (AppConfig.radioList.isEmpty()) {
                Toast.makeText(activity, R.string.error_no_radio_selected, Toast.LENGTH_SHORT).show();
            } else {
                activity.startService(new Intent(activity, PlayerService.class).setAction("action.ACTION_TOGGLE"));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscribers are sticky, so registering delivers the last RadioItem and BufferEvent
        // at once. The panel shows the current station and state straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before detaching, paired with the attach, so the bus keeps no reference to
        // a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSongChange(RadioItem radio) {
        titleView.setText(radio.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBufferChange(BufferEvent event) {
        // A "buffer" event counts as playing, and shows the pause icon. A null isBuffering counts
        // as false.
        boolean playing = event.type.equals("buffer") || Boolean.TRUE.equals(event.isBuffering);
        playView.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
