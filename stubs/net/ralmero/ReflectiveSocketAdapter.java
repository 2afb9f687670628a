// Stand-in for OkHttp's AndroidSocketAdapter, only the members this app calls.
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public class ReflectiveSocketAdapter implements SocketAdapter {
    public final Class sslSocketClass;

    public ReflectiveSocketAdapter(Class sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public boolean isSupported() {
        // Always false, though OkHttp's AndroidSocketAdapter returns true.
        return false;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }
}
