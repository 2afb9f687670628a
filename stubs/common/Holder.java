// Stand-in for an R8-merged holder object created with an int selector, only the members this app calls.
package common;

public class Holder {
    public final int kind;

    public Holder(int kind) {
        this.kind = kind;
    }
}
