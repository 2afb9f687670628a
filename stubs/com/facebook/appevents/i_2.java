// Stand-in for a merged R8 class in Facebook's app-events package, only the members this app calls.
package com.facebook.appevents;

import android.app.Activity;

import com.google.android.gms.common.api.PendingResult;

public class i_2 {

    public static void f(Activity activity) {
    }

    public static void r(PendingResult<?> result) {
    }
}
