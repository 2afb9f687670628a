// Stand-in for the nemosofts helper library's Envato purchase-check listener.
package androidx.nemosofts.envato.interfaces;

public interface EnvatoListener {

    void onStartPairing();

    void onConnected();

    void onUnauthorized(String message);

    void onReconnect();

    void onError();
}
