// Stand-in for an R8-named library class with a static cleanup call, only the members this app calls.
package a3;

public class e_2 {

    public static void a() {
    }
}
