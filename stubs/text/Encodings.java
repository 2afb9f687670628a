// Stand-in for Kotlin's Charsets, only the members this app calls.
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
