/*
 * Pairs a socket match test with creation of an adapter for that socket.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {

    public SocketAdapter createAdapter(SSLSocket sslSocket);

    public boolean matchesSocket(SSLSocket sslSocket);
}
