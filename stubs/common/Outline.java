// Stand-in for R8's outlined helper methods, only the members this app calls.
package common;

public class Outline {

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
