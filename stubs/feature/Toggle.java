// Stand-in for a library flag interface, only the members this app calls.
package feature;

public interface Toggle {
    boolean isEnabled();
}
