// Stand-in for Play Core's ReviewException (R8 name).
package ea;

public class d_2 extends Exception {

    public final int errorCode;

    public d_2(int errorCode, int unused) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }
}
