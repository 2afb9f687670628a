// Stand-in for Play services measurement's host and its log streams, only the members this app calls.
package measurement;

public class MeasurementHost {
    public Log log;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Log {
        public Stream debug = new Stream();
        public Stream serviceError = new Stream();
        public Stream localError = new Stream();
        public Stream error = new Stream();
        public Stream info = new Stream();
        public Stream serviceWarning = new Stream();
        public Stream localWarning = new Stream();
        public Stream warning = new Stream();
        public Stream verbose = new Stream();
    }

    /**
     * Every stream drops its messages here, unlike Play services' logger.
     */
    public static class Stream {
        public void logMessage(String message) {
        }

        public void logOneArg(Object arg, String message) {
        }

        public void logTwoArgs(Object arg, String message, Object arg2) {
        }

        public void logThreeArgs(Object arg, String message, Object arg2, Object arg3) {
        }
    }
}
