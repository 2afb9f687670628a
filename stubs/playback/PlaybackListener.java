// Stand-in for ExoPlayer's AudioBecomingNoisyManager.EventListener.
package playback;

public interface PlaybackListener {
}
