/*
 * Claims sockets that Conscrypt.isConscrypt recognises, but only when
 * ConscryptAvailability.isAvailable(). It creates a new ConscryptSocketAdapter for each request
 * without looking at the socket.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptAvailability;

public final class ConscryptSocketFactory implements SocketAdapterFactory {
    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // The availability check comes first; && skips calling into Conscrypt when it is false.
        return ConscryptAvailability.isAvailable() && Conscrypt.isConscrypt(sslSocket);
    }
}
