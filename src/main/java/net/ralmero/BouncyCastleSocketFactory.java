/*
 * Claims sockets that are BCSSLSocket instances, but only while PlatformInfo.instance reports
 * itself installed. It creates a fresh BouncyCastleSocketAdapter for each request without looking
 * at the socket.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import platform.PlatformInfo;

public final class BouncyCastleSocketFactory implements SocketAdapterFactory {
    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Both conditions must hold.
        return PlatformInfo.instance.isInstalled() && (sslSocket instanceof BCSSLSocket);
    }
}
