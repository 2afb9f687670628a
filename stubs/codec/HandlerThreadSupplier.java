// Stand-in for ExoPlayer's codec thread suppliers (0 = callback thread, 1 = queueing thread).
package codec;

import android.os.HandlerThread;

import supplier.Supplier;

public class HandlerThreadSupplier implements Supplier<HandlerThread> {
    private final int trackType;
    private final int which;

    public HandlerThreadSupplier(int trackType, int which) {
        this.trackType = trackType;
        this.which = which;
    }

    @Override
    public HandlerThread get() {
        return new HandlerThread((which == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + trackType);
    }
}
