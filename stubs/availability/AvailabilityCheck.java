// Stand-in for an unidentified library interface (availability and default port).
package availability;

public interface AvailabilityCheck {
    boolean isAvailable();

    int getDefaultPort();
}
