// Stand-in for Play Core's in-app review service (R8 name): no Play Store here, so it has no service connection.
package ba;

import android.content.Context;

import z9.j_2;

public class d_2 {

    public static final q2.b_2 c = new q2.b_2("ReviewService");
    public j_2 a;
    public String b;

    public d_2(Context context) {
        b = context.getPackageName();
    }
}
