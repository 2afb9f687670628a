// Stand-in for PageIndicatorView's DrawController (R8 name), only the members this app calls.
package i2;

public class h_2 {
    public je.a_2 c;
}
