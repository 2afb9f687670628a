// Stand-in for OneSignal's OSCachedUniqueOutcome (R8 name), only the members this app calls.
package fe;

public class a_2 {
    public final String a;
    public final int b;

    public a_2(String influenceId, int channel) {
        this.a = influenceId;
        this.b = channel;
    }
}
