// Stand-in for Firebase In-App Messaging's AnalyticsEventsManager, only the members this app calls.
package messaging;

public class AnalyticsEventsManager {
    public Object listenerHandle;
    public Connector connector = new Connector();

    public static class Connector {
        public Object registerListener(String origin, Object listener) {
            return null;
        }
    }
}
