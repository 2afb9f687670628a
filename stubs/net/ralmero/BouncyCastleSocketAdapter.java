// Stand-in for OkHttp's BouncyCastleSocketAdapter, only the members this app calls.
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public class BouncyCastleSocketAdapter implements SocketAdapter {

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public boolean isSupported() {
        // Always false; OkHttp asks BouncyCastlePlatform.
        return false;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }
}
