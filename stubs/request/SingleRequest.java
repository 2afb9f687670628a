// Stand-in for Glide's SingleRequest, only the members this app calls (status 6 = cleared).
package request;

public class SingleRequest implements Request {
    public final Object lock = new Object();
    public int status;

    public void begin() {
        status = 2;
    }

    public void clear() {
        status = 6;
    }

    public boolean isRunning() {
        return status == 2;
    }

    public boolean isComplete() {
        return status == 4;
    }
}
