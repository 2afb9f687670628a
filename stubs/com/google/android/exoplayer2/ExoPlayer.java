// Stand-in for ExoPlayer's player on android.media.MediaPlayer: the members this app calls and the few PlayerService
// plays a stream with.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public class ExoPlayer {

    /** Buffering and error reports, as ExoPlayer's Player.Listener gives them. */
    public interface Listener {
        void onBufferingChanged(boolean buffering);

        void onPlayerError(Exception error);
    }

    public int audioSessionId;
    private boolean playWhenReady;
    private boolean prepared;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Listener listener;

    public ExoPlayer(Listener listener) {
        this.listener = listener;
        audioSessionId = mediaPlayer.getAudioSessionId();
        // Stations are live streams; the stand-in server's short tone repeats as one.
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (playWhenReady) {
                player.start();
            }
            listener.onBufferingChanged(false);
        });
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            listener.onPlayerError(new IllegalStateException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void verifyApplicationThread() {
    }

    /** setMediaItem(url) and prepare(): buffering until the stream is ready. */
    public void prepare(String url) {
        prepared = false;
        mediaPlayer.reset();
        mediaPlayer.setLooping(true);
        try {
            mediaPlayer.setDataSource(url);
            listener.onBufferingChanged(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onPlayerError(e);
        }
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (prepared) {
            if (play) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
