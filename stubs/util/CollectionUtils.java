// Stand-in for Glide's Util, only the members this app calls.
package util;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionUtils {
    /**
     * Keeps nulls, unlike Glide.
     */
    public static <T> ArrayList<T> getSnapshot(Collection<T> other) {
        return new ArrayList<>(other);
    }
}
