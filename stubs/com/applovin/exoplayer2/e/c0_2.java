// Stand-in for an R8-outlined helper (placed in AppLovin's shaded ExoPlayer package), only the members this app calls.
package com.applovin.exoplayer2.e;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class c0_2 {

    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
