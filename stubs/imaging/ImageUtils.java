// Stand-in for Picasso's Utils, only the members this app calls.
package imaging;

public class ImageUtils {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
