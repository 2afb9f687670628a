// Stand-in for Gson's default collection/map constructors (R8 name), only the members this app calls.
package com.google.android.gms.common.internal;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public class h0_2 implements ObjectConstructor<Object> {
    private final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 18:
                return new LinkedHashSet<>();
            case 20:
                return new ConcurrentHashMap<>();
            case 21:
                return new LinkedHashMap<>();
            default:
                return new ArrayList<>();
        }
    }
}
