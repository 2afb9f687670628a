// Stand-in for a merged R8 class (here Gson's Unsafe-allocation constructor and Play Core's ReviewManager), only the members this app calls.
package com.google.android.gms.common.internal;

import com.google.gson.internal.ObjectConstructor;

public class w_2 implements ObjectConstructor<Object> {
    public Object d;
    public Object e;

    public w_2(ba.d_2 reviewService) {
        d = reviewService;
        e = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public w_2(Object owner, Class<?> type, int kind) {
    }

    @Override
    public Object construct() {
        // Gives null, where Gson's Unsafe-allocation constructor returns a new instance.
        return null;
    }
}
