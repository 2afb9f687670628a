// Stand-in for a Play services measurement component, only the members this app calls.
package measurement;

public class MeasurementComponent {
    public Object host;
}
