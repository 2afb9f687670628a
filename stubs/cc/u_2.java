// Stand-in for a merged R8 class (here PageIndicatorView's DrawManager), only the members this app calls.
package cc;

public class u_2 {
    public final ne.a_2 indicator = new ne.a_2();
    public Object d = new i2.h_2();

    public u_2(int kind) {
    }

    public ne.a_2 m() {
        return indicator;
    }
}
