// Stand-in for Firebase encoders' EncodingException (R8 name).
package bb;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
