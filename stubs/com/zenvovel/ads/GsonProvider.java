// Stand-in for the Zenvovel ad SDK's GsonProvider, only the members this app calls.
package com.zenvovel.ads;

import com.google.gson.Gson;

public class GsonProvider {

    public static Gson get() {
        return new Gson();
    }
}
