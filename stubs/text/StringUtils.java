// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase), only the members this app calls.
package text;

public class StringUtils {

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
