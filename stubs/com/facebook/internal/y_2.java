// Stand-in for an R8-merged Callable (Firebase Messaging start-service call), only the members this app calls.
package com.facebook.internal;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

public class y_2 implements Callable<Object> {
    public final int kind;

    public y_2(int kind, Context context, Intent intent) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return -1;
    }
}
