// Stand-in for Kotlin's sequence builder (R8-merged, int selector), only the members this app calls.
package views;

import java.util.Collections;
import java.util.Iterator;

public class IndexedSequence {

    public IndexedSequence(Object block, int kind) {
    }

    /**
     * Yields nothing, unlike Kotlin's.
     */
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
