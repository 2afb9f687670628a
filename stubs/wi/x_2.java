package wi;

// Stand-in for Retrofit's Call (R8 name), only the members this app calls.
public interface x_2 {

    // enqueue
    void T(h_2 callback);
}
