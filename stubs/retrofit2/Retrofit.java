// Stand-in for Retrofit's Retrofit, only the members this app calls; no service is created.
package retrofit2;

import okhttp3.OkHttpClient;

public class Retrofit {

    public <T> T create(Class<T> service) {
        return null;
    }

    public static class Builder {

        public Builder baseUrl(String baseUrl) {
            return this;
        }

        public Builder client(OkHttpClient client) {
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            return this;
        }

        public Retrofit build() {
            return new Retrofit();
        }
    }
}
