// Stand-in for the IAB TCF decoder's FieldDefs, only the members this app calls.
package consent;

public enum FieldDefs {
    CORE_NUM_PUB_RESTRICTION(12),
    PURPOSE_ID(6),
    RESTRICTION_TYPE(2);

    private final int length;

    FieldDefs(int length) {
        this.length = length;
    }

    public int getOffset(BitReader reader) {
        return 0;
    }

    public int getLength(BitReader reader) {
        return length;
    }
}
