// Stand-in for iabtcf's FieldDefs range-length helper, only the members this app calls.
package stream;

import expr.Input;

public class StreamUtils {
    public static int valueAfter(Input input, int offset) {
        return 0;
    }
}
