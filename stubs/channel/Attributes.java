// Stand-in for gRPC's Attributes, only the members this app calls.
package channel;

public class Attributes {
    public static final Attributes EMPTY = new Attributes();
}
