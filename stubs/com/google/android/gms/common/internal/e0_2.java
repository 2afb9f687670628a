package com.google.android.gms.common.internal;

// Stand-in for Scytale's KeyProps.Builder (R8 name), only the members this app calls.
public class e0_2 {

    // the props being built
    public Object d = new androidx.appcompat.widget.s_2();

    public e0_2() {
    }

    public e0_2(Object owner, int kind) {
    }
}
