// Stand-in for kotlinx.coroutines' CompletedExceptionally, only the members this app calls.
package jobs;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
