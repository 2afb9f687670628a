// Stand-in for androidx.concurrent's ResolvableFuture, only the members this app calls.
package async;

import futures.BaseFuture;

public class ResultFuture extends BaseFuture {
    public static int counter;
}
