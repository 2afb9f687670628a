// Stand-in for FacebookSdk (R8 name), only the members this app calls; the SDK is never initialised.
package com.facebook;

import android.content.Context;

public class v {

    /**
     * Gives null here, where FacebookSdk.getApplicationContext throws when the SDK is not
     * initialised.
     */
    public static Context a() {
        return null;
    }
}
