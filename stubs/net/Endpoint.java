// Stand-in for an unidentified library HTTP endpoint with a scheme enum, only the members this app calls.
package net;

public class Endpoint {
    public Enum<?> scheme;
}
