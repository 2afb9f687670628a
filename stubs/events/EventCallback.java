// Stand-in for ExoPlayer's BandwidthMeter.EventListener.
package events;

public interface EventCallback {
}
