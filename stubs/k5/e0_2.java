// Stand-in for ExoPlayer's player (R8 name) on android.media.MediaPlayer: the members this app calls (C() = getPlayWhenReady,
// X() = verifyApplicationThread, S = audio session id) and the few PlayerService plays a stream with.
package k5;

import android.media.MediaPlayer;

public class e0_2 {

    /** Buffering and error reports, as ExoPlayer's Player.Listener gives them. */
    public interface Listener {
        void onBufferingChanged(boolean buffering);

        void onPlayerError(Exception error);
    }

    public int S;
    private boolean playWhenReady;
    private boolean prepared;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Listener listener;

    public e0_2(Listener listener) {
        this.listener = listener;
        S = mediaPlayer.getAudioSessionId();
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

    public boolean C() {
        return playWhenReady;
    }

    public void X() {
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
