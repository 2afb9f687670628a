// Stand-in for Okio's hex digit table, only the members this app calls.
package rpc;

public class Hex {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
