/*
 * A per-socket TLS adapter: it configures a socket with a protocol list, reports the selected
 * protocol, and answers support and match checks.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    public void configureTls(SSLSocket sslSocket, String str, List protocolList);

    public String getSelectedProtocol(SSLSocket sslSocket);

    public boolean isSupported();

    public boolean matchesSocket(SSLSocket sslSocket);
}
