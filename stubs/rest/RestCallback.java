// Stand-in for Retrofit's Callback.
package rest;

public interface RestCallback {
    void onFailure(Emitter call, Throwable t);

    void onResponse(Emitter call, RestResponse response);
}
