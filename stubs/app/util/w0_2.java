// Stand-in for ExoPlayer's UnrecognizedInputFormatException (R8 name, placed in app.util), only the members this app calls.
package app.util;

import java.io.IOException;

public class w0_2 extends IOException {
    public w0_2(String message) {
        super(message);
    }
}
