// Stand-in for ExoPlayer's AsynchronousMediaCodecAdapter, only the members this app calls.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public class AsyncCodecAdapter {
    private final MediaCodec codec;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread,
            boolean synchronizeCodecInteractions) {
        // Both threads go unused here, unlike in ExoPlayer.
        this.codec = codec;
    }

    public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.codec.start();
    }

    public void release() {
        codec.release();
    }
}
