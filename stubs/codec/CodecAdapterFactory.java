// Stand-in for ExoPlayer's MediaCodecAdapter.Factory.
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    AsyncCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
