// Stand-in for ExoPlayer's player (R8 name), only the members this app calls.
package k5;

public class e0_2 {

    public int S;
    public boolean playWhenReady;

    public boolean C() {
        return playWhenReady;
    }

    public void X() {
    }
}
