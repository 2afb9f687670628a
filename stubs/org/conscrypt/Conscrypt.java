// Stand-in for Conscrypt's org.conscrypt.Conscrypt, only the members this app calls.
// The real Conscrypt jar is on the test classpath behind this class: its own code calls isConscrypt(Provider),
// and OkHttp's platform probe calls isAvailable() (false, so OkHttp keeps the JDK platform).
package org.conscrypt;

import java.security.Provider;

import javax.net.ssl.SSLSocket;

public final class Conscrypt {

    public static boolean isAvailable() {
        return false;
    }

    public static boolean isConscrypt(SSLSocket socket) {
        return false;
    }

    public static boolean isConscrypt(Provider provider) {
        return provider.getClass().getName().startsWith("org.conscrypt.");
    }
}
