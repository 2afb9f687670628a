// Stand-in for NotificationCompat.BigPictureStyle (R8 name), only the members this app calls.
package d0;

public class s_2 {
    public Object e;
    public Object f;
    public boolean g;
}
