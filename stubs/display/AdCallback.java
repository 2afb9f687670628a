package display;

// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (renamed), only the members this app calls.
public interface AdCallback {

    void notifyImpression();
}
