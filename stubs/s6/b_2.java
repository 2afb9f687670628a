// Stand-in for a merged R8 Runnable (here Firebase Messaging's image download task), only the members this app calls.
package s6;

public class b_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public b_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
