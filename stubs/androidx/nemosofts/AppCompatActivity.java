// Stand-in for the nemosofts helper library's AppCompatActivity, only the members this app calls.
package androidx.nemosofts;

import android.os.Bundle;

public abstract class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    public abstract int setAppCompat();

    public abstract int setLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppCompat();
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResourceId());
    }
}
