// Stand-in for Kotlin's collections helpers (addAll of an array), only the members this app calls.
package collections;

import java.util.Collection;
import java.util.Collections;

public class ArrayCollections {

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return Collections.addAll(collection, elements);
    }
}
