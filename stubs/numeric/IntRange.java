// Stand-in for Kotlin's IntRange, only the members this app calls.
package numeric;

public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
