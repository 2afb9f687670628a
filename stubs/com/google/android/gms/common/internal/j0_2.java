// Stand-in for Gson's default collection/map constructors (R8 name), only the members this app calls.
package com.google.android.gms.common.internal;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

public class j0_2 implements ObjectConstructor<Object> {
    private final int kind;

    public j0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 17:
                return new TreeSet<>();
            case 18:
                return new ArrayDeque<>();
            case 19:
                return new ConcurrentSkipListMap<>();
            case 20:
                return new TreeMap<>();
            default:
                return new LinkedTreeMap<>();
        }
    }
}
