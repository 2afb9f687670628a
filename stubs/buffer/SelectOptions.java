// Stand-in for Okio's Options, only the members this app calls.
package buffer;

public class SelectOptions {
    public int[] trie;
}
