// Stand-in for a merged R8 class (here NotificationCompat.BigTextStyle), only the members this app calls.
package d0;

public class t_2 {
    public CharSequence f;

    public t_2(int kind) {
    }
}
