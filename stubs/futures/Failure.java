// Stand-in for Guava's AbstractFuture.Failure.
package futures;

public class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
