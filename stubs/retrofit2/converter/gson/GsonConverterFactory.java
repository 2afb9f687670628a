// Stand-in for Retrofit's GsonConverterFactory, only the members this app calls.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import retrofit2.Converter;

public class GsonConverterFactory extends Converter.Factory {

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory();
    }
}
