// Stand-in for FirebaseInAppMessagingDisplayCallbacks, only the members this app calls.
package messaging;

import inapp.DismissType;

public interface AdCallback {
    void messageDismissed(DismissType type);
}
