// Stand-in for an R8-outlined string helper, only the members this app calls.
package text;

public final class TextUtil {
    public static String append(String text, long value) {
        return text + value;
    }
}
