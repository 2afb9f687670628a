package impression;

// Stand-in for Firebase In-App Messaging display's impression timer owner (renamed), only the members this app calls.
public class ImpressionTracker {

    public Controller controller;

    public static class Controller {
        public Message message;
        public Object callback;
    }

    public static class Message {
        public Details details;
    }

    public static class Details {
        public Object id;
    }
}
