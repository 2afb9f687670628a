// Stand-in for Kotlin's UninitializedPropertyAccessException, only the members this app calls.
package errors;

public class UninitializedPropertyException extends RuntimeException {

    public UninitializedPropertyException(String message) {
        super(message);
    }
}
