/*
 * Claims sockets whose class lives under providerPackage and builds an adapter for them. The
 * adapter reflects on the nearest ancestor class named OpenSSLSocketImpl.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import app.misc.GeneralUtils;

import kotlin.text.StringsKt;

public final class GmsConscryptSocketFactory implements SocketAdapterFactory {
    /**
     * Matched as a class-name prefix in matchesSocket.
     */
    public final String providerPackage = "com.google.android.gms.org.conscrypt";
    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        // Climbs from the socket's own class through its superclasses until one has the simple
        // name "OpenSSLSocketImpl", and wraps that class. If the chain runs out, it throws an
        // AssertionError naming the socket's original class.
        Class cls;
        Class socketClass;
        Class socketClass2 = socketClass = sslSocket.getClass();
        while (!GeneralUtils.equalsNullSafe(socketClass2.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = socketClass2.getSuperclass();
            if (cls != null) {
                socketClass2 = cls;
            } else {
                throw new AssertionError(GeneralUtils.prefixWith(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        return new ReflectiveSocketAdapter(socketClass2);
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Case-sensitive prefix test of the socket's full class name against providerPackage,
        // combined with "." by GeneralUtils.prefixWith.
        return StringsKt.startsWith(sslSocket.getClass().getName(), GeneralUtils.prefixWith(".", this.providerPackage), false);
    }
}
