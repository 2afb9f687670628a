// Stand-in for androidx.fragment's SpecialEffectsController.Operation (R8 name; not in fragment 1.2.5), only the members this app calls.
package androidx.fragment.app;

import java.util.HashSet;

public class k1_2 {
    public final HashSet<Object> e = new HashSet<>();
    public Fragment c;
    public int a;

    public void b() {
    }
}
