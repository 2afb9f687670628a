package wi;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

// Stand-in for Retrofit's CallCancelCompletableFuture (R8 name), only the members this app calls.
public class g_2 extends CompletableFuture<Object> {

    public g_2(Call<?> call, int kind) {
    }
}
