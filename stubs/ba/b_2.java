// Stand-in for Play Core's review-flow ResultReceiver (R8 name).
package ba;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import ea.h_2;

public class b_2 extends ResultReceiver {

    private final h_2 completionSource;

    public b_2(Handler handler, h_2 completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completionSource.a.n(new ea.d_2(resultCode, 1));
    }
}
