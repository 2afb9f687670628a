// Stand-in for an R8-merged Guava Predicate: kind 2 keeps non-null keys, kind 3 entries with non-null keys.
package helpers;

import java.util.Map;
import java.util.function.Predicate;

public class NullKeyFilter implements Predicate<Object> {
    public final int kind;

    public NullKeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return kind == 3 ? ((Map.Entry<?, ?>) value).getKey() != null : value != null;
    }
}
