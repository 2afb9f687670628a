// Stand-in for R8's unboxed-enum helper (R8 name): values are 1..n, ordinal is value - 1.
package u;

public final class h_2 {
    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int c(int value) {
        return value - 1;
    }
}
