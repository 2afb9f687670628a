// Stand-in for PageIndicatorView's AnimationManager (R8 name), only the members this app calls.
package h9;

public class c_2 {
    public final ne.a_2 indicator;
    public final Object listener;

    public c_2(ne.a_2 indicator, Object listener) {
        this.indicator = indicator;
        this.listener = listener;
    }
}
