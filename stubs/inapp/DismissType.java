// Stand-in for Firebase In-App Messaging's InAppMessagingDismissType.
package inapp;

public enum DismissType {
    AUTO
}
