// Stand-in for a library function interface (R8 name), only the members this app calls.
package af;

public interface i_2 {
    Object apply(a_2 source);
}
