package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SHA-256 of a text as lower-case hex; "" for null.
 */
public final class Crypto {

    private Crypto() {
    }

    /**
     * The same text always gives the same 64-character string. Null and failures both give "".
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A negative byte prints unsigned. For example, -1 gives "ff" and 10 gives "0a",
                // so each byte is always two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
