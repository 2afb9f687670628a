/*
 * Defers building a SocketAdapter until a socket the factory matches is first used. The adapter is
 * made on the first getSelectedProtocol or configureTls call for such a socket and then kept.
 * isSupported always returns true. Before any delegate exists, non-matching sockets get a null
 * protocol and no configuration.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import app.misc.GeneralUtils;

public final class LazySocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory factory;
    /**
     * Set at most once, under the object's lock; once set it is reused for every later socket
     * without checking the match again.
     */
    public SocketAdapter delegate;

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter socketAdapter;
        // The lock makes sure two threads cannot both create a delegate; the protocol call itself
        // runs outside the lock.
        synchronized (this) {
            if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            socketAdapter = this.delegate;
        }
        return socketAdapter == null ? null : socketAdapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String str, List protocolList) {
        // Throws for a null protocol list even when no delegate will be used.
        GeneralUtils.checkParameterNotNull(protocolList, "protocols");
        SocketAdapter socketAdapter;
        synchronized (this) {
            if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            socketAdapter = this.delegate;
        }
        // With no delegate yet and a non-matching socket, the socket is left unconfigured.
        if (socketAdapter != null) {
            socketAdapter.configureTls(sslSocket, str, protocolList);
        }
    }
}
