// Stand-in for Guava's Sets helpers, only the members this app calls; filter returns a filtered copy.
package collections;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

public final class SetUtils {
    public static <E> Set<E> filter(Set<E> set, Predicate<? super E> predicate) {
        Set<E> result = new LinkedHashSet<>();
        for (E element : set) {
            if (predicate.test(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static int hashCodeOf(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
