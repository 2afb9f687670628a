// Stand-in for Firebase encoders' ProtobufDataEncoderContext (R8 name), only the members this app calls.
package eb;

import java.io.OutputStream;
import java.util.Map;

public class f_2 {
    public final OutputStream output;

    public f_2(OutputStream output, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, bb.d_2 fallbackEncoder) {
        this.output = output;
    }
}
