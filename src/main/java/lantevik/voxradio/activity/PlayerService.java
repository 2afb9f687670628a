package lantevik.voxradio.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import config.AppConfig;

import events.BufferEvent;

import items.RadioItem;

import com.google.android.exoplayer2.ExoPlayer;

import util.DatabaseHelper;

/**
 * Plays the current entry of AppConfig.radioList (at AppConfig.playPosition). Actions: action.ACTION_PLAY,
 * ACTION_TOGGLE, ACTION_PREVIOUS, ACTION_NEXT and ACTION_STOP. The now-playing item and the play state
 * ("buffer" while the stream loads, "play" with the play/pause state) are posted as sticky events.
 */
public class PlayerService extends Service implements ExoPlayer.Listener {

    /**
     * Static, so other code reaches the player directly. It stays null until the first play and is
     * reset to null by stop and onDestroy.
     */
    public static ExoPlayer player;
    private static PlayerService instance;
    private DatabaseHelper dbHelper;

    public static PlayerService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here and cleared in onDestroy, so getInstance returns null while the service is not
        // running.
        instance = this;
        dbHelper = new DatabaseHelper(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing action is ignored.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case "action.ACTION_PLAY":
                play();
                break;
            case "action.ACTION_TOGGLE":
                // With no player, toggle acts as play; otherwise it flips play-when-ready and
                // posts the new state.
                if (player == null) {
                    play();
                } else {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    AppConfig.isPlaying = player.getPlayWhenReady();
                    EventBus.getDefault().postSticky(new BufferEvent("play", player.getPlayWhenReady()));
                }
                break;
            case "action.ACTION_PREVIOUS":
                move(-1);
                break;
            case "action.ACTION_NEXT":
                move(1);
                break;
            case "action.ACTION_STOP":
                stop();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    private void play() {
        // An empty list does nothing; an out-of-range position falls back to the first entry.
        if (AppConfig.radioList.isEmpty()) {
            return;
        }
        if (AppConfig.playPosition < 0 || AppConfig.playPosition >= AppConfig.radioList.size()) {
            AppConfig.playPosition = 0;
        }
        RadioItem radio = AppConfig.radioList.get(AppConfig.playPosition);
        if (player == null) {
            player = new ExoPlayer(this);
        }
        // isPlaying stays false until buffering ends, when onBufferingChanged sets it from
        // play-when-ready.
        AppConfig.isPlayerActive = true;
        AppConfig.isPlaying = false;
        // Sticky, so screens that subscribe later still receive the current radio.
        EventBus.getDefault().postSticky(radio);
        // Every play, next and previous included, records the radio as recent.
        dbHelper.addRecent(radio.id);
        player.setPlayWhenReady(true);
        player.prepare(radio.url);
    }

    private void move(int step) {
        int size = AppConfig.radioList.size();
        if (size == 0) {
            return;
        }
        // Wraps both ways. With size 5, position 0 and step -1 give ((-1 % 5) + 5) % 5 = 4, and
        // position 4 with step 1 gives 0. Adding size cancels Java's negative remainder.
        AppConfig.playPosition = ((AppConfig.playPosition + step) % size + size) % size;
        play();
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        // isPlaying is updated only when buffering ends. An extra "play" false event is posted if
        // playback is paused at that point.
        if (!buffering) {
            AppConfig.isPlaying = player.getPlayWhenReady();
        }
        EventBus.getDefault().postSticky(new BufferEvent("buffer", buffering));
        if (!buffering && !AppConfig.isPlaying) {
            EventBus.getDefault().postSticky(new BufferEvent("play", false));
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        error.printStackTrace();
        // The player is kept, not released; both buffer and play are reported off.
        player.setPlayWhenReady(false);
        AppConfig.isPlaying = false;
        EventBus.getDefault().postSticky(new BufferEvent("buffer", false));
        EventBus.getDefault().postSticky(new BufferEvent("play", false));
    }

    private void stop() {
        if (player != null) {
            // Released and nulled, so the next play builds a fresh player.
            player.release();
            player = null;
        }
        AppConfig.isPlaying = false;
        AppConfig.isPlayerActive = false;
        EventBus.getDefault().postSticky(new BufferEvent("play", false));
        // stopSelf leads to onDestroy, which finds the player already null.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        AppConfig.isPlaying = false;
        AppConfig.isPlayerActive = false;
        instance = null;
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns null.
        return null;
    }
}
