// Stand-in for R8-merged Guava helpers (Sets.equalsImpl, Sets.hashCodeImpl, Hashing.smear), only the members this app calls.
package g8;

import java.util.Set;

public class f_2 {

    public static boolean f(Set<?> set, Object object) {
        // Unlike Guava, containsAll exceptions propagate here instead of false.
        return set == object || object instanceof Set && set.size() == ((Set<?>) object).size() && set.containsAll((Set<?>) object);
    }

    public static int j(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static int w(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
