// Stand-in for the Google Sign-In hub's loader callbacks (R8 name), only the members this app calls.
package com.google.android.gms.auth.api.signin.internal;

public class v {
    public Object d;
}
