// Stand-in for the IAB TCF decoder's BitReader, only the members this app calls.
package consent;

public class BitReader {
    public int readInt(int offset) {
        return 0;
    }
}
