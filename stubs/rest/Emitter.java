// Stand-in for Retrofit's OkHttpCall, only the members this app calls.
package rest;

import java.io.IOException;

import okhttp3.Response;

public class Emitter {
    public RestResponse parse(Response response) throws IOException {
        return new RestResponse();
    }
}
