// Stand-in for Play services' telemetry logging client, only the members this app calls.
package telemetry;

public class TelemetryClient {
    public Object service;
}
