package lantevik.voxradio.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import config.AppConfig;

import events.BufferEvent;

import items.RadioItem;

import k5.e0_2;

/**
 * Plays the current entry of AppConfig.radioList. Actions: action.ACTION_PLAY, ACTION_TOGGLE,
 * ACTION_PREVIOUS, ACTION_NEXT and ACTION_STOP. The now-playing item and the play state are posted
 * as sticky events.
 */
public class PlayerService extends Service {

    public static e0_2 player;
    private static PlayerService instance;

    public static PlayerService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case "action.ACTION_PLAY":
                play();
                break;
            case "action.ACTION_TOGGLE":
                if (player == null) {
                    play();
                } else {
                    setPlaying(!player.C());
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
        if (AppConfig.radioList.isEmpty()) {
            return;
        }
        if (AppConfig.playPosition < 0 || AppConfig.playPosition >= AppConfig.radioList.size()) {
            AppConfig.playPosition = 0;
        }
        RadioItem radio = AppConfig.radioList.get(AppConfig.playPosition);
        if (player == null) {
            player = new e0_2();
        }
        AppConfig.isPlayerActive = true;
        EventBus.getDefault().postSticky(radio);
        setPlaying(true);
    }

    private void move(int step) {
        int size = AppConfig.radioList.size();
        if (size == 0) {
            return;
        }
        AppConfig.playPosition = ((AppConfig.playPosition + step) % size + size) % size;
        play();
    }

    private void setPlaying(boolean playing) {
        player.playWhenReady = playing;
        AppConfig.isPlaying = playing;
        EventBus.getDefault().postSticky(new BufferEvent("play", playing));
    }

    private void stop() {
        if (player != null) {
            setPlaying(false);
        }
        player = null;
        AppConfig.isPlayerActive = false;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
