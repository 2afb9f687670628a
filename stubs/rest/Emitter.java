// Stand-in for Retrofit's OkHttpCall, only the members this app calls.
package rest;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;

public class Emitter implements Call<Object> {
    /**
     * Always a null-body success; Retrofit errors on non-2xx codes.
     */
    public retrofit2.Response<Object> parse(Response response) throws IOException {
        return retrofit2.Response.success(null);
    }

    @Override
    public retrofit2.Response<Object> execute() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Call<Object> clone() {
        return new Emitter();
    }

    @Override
    public Request request() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
