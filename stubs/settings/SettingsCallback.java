package settings;

// Stand-in for Firebase In-App Messaging's RenewableTimer.Callback (renamed), only the members this app calls.
public interface SettingsCallback {

    void onFinish();
}
