// Stand-in for an unidentified library test-result type, only the members this app calls.
package results;

public interface TestResult {
    boolean isPassed();
}
