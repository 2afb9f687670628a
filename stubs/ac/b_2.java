// Stand-in for Firebase Installations' TokenResult (R8 name), only the members this app calls.
package ac;

public class b_2 {
    public final String a;
    public final Long b;
    public final f_2 c;

    public b_2(String token, Long tokenExpirationTimestamp, f_2 responseCode) {
        this.a = token;
        this.b = tokenExpirationTimestamp;
        this.c = responseCode;
    }
}
