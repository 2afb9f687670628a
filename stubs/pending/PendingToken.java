// Stand-in for androidx.core's CancellationSignal, used only as a key.
package pending;

public class PendingToken {
}
