// Stand-in for Bouncy Castle JSSE's BCSSLSocket, only the members this app calls.
package org.bouncycastle.jsse;

public interface BCSSLSocket {
}
