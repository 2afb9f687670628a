// Stand-in for the Firebase Auth holder of the token refresher, only the members this app calls.
package measurement;

public class RefreshHolder {
    public Object refresher;
}
