package wi;

import java.lang.reflect.Type;

// Stand-in for Retrofit's CallAdapter (R8 name), only the members this app calls.
public interface e_2 {

    // adapt
    Object f(x_2 call);

    // responseType
    Type c();
}
