// Stand-in for Firebase Auth: nobody is signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public Object f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
        f = null;
    }
}
