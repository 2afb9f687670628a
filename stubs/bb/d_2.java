// Stand-in for Firebase encoders' ObjectEncoder (R8 name, second alias).
package bb;

public interface d_2 extends a_2 {
}
