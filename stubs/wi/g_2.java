package wi;

import java.util.concurrent.CompletableFuture;

// Stand-in for Retrofit's CallCancelCompletableFuture (R8 name), only the members this app calls.
public class g_2 extends CompletableFuture<Object> {

    public g_2(x_2 call, int kind) {
    }
}
