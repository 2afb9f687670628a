// Stand-in for iabtcf's BitReader, only the members this app calls.
package expr;

public interface Input {
    boolean has(int offset);

    int valueAt(int offset);
}
