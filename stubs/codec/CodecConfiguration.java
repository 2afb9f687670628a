// Stand-in for ExoPlayer's MediaCodecAdapter.Configuration, only the members this app calls.
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfiguration {
    public CodecInfo codecInfo;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;

    public static class CodecInfo {
        public String name;
    }
}
