package wi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Stand-in for Retrofit's BodyCallback (R8 name), only the members this app calls.
public class h_2 implements Callback<Object> {

    /**
     * Never completes future, unlike Retrofit.
     */
    public h_2(int kind, Object adapter, g_2 future) {
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
