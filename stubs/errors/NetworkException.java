// Stand-in for FirebaseNetworkException.
package errors;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
