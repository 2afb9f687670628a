// Stand-in for gRPC's SynchronizationContext.ManagedRunnable, only the members this app calls.
package channel;

public class ScheduledTask {
    public boolean cancelled;
}
