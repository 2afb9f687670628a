// Stand-in for Play Core's TaskCompletionSource (R8 name), only the members this app calls.
package ea;

import androidx.emoji2.text.s_2;

public class h_2 {

    public final s_2 a = new s_2();
}
