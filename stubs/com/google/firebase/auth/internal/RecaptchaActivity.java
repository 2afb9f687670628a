package com.google.firebase.auth.internal;

import auth.AuthLogger;

// Stand-in for firebase-auth's RecaptchaActivity, only the members this app calls.
public class RecaptchaActivity {

    public static AuthLogger e = new AuthLogger();
}
