// Stand-in for OneSignal's OSOutcomeSource (R8 name), only the members this app calls.
package fe;

import com.google.android.gms.common.internal.w_2;

public class c_2 {
    public w_2 a;
    public w_2 b;

    public c_2(w_2 directBody, w_2 indirectBody) {
        this.a = directBody;
        this.b = indirectBody;
    }
}
