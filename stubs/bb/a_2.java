// Stand-in for Firebase encoders' ObjectEncoder (R8 name), only the members this app calls.
package bb;

public interface a_2 {
    void a(Object value, Object context);
}
