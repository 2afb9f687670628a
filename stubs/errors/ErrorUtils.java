// Stand-in for Retrofit's Utils, only the members this app calls.
package errors;

public class ErrorUtils {
    public static void throwIfFatal(Throwable t) {
        // Unlike Retrofit, this stub lets ThreadDeath and LinkageError pass.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
    }
}
