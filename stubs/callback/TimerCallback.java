// Stand-in for Firebase In-App Messaging's RenewableTimer.Callback.
package callback;

public interface TimerCallback {
    void onFinish();
}
