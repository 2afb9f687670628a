// Stand-in for the InputStream that Guava's ByteStreams reads, only the members this app calls.
package app.misc;

import java.io.InputStream;

public abstract class ByteInput extends InputStream {
}
