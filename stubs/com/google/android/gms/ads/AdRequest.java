package com.google.android.gms.ads;

import android.os.Bundle;

// Stand-in for Google Mobile Ads' AdRequest, only the members this app calls.
public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
