package wi;

// Stand-in for Retrofit's BodyCallback (R8 name), only the members this app calls.
public class h_2 {

    public h_2(int kind, Object adapter, g_2 future) {
    }
}
