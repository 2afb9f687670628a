// Stand-in for Google Sign-In's SignInHubActivity, only the members this app calls.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int f;
    public Intent g;
}
