// Stand-in for the Zenvovel ad SDK's UserGender, only the members this app calls.
package com.zenvovel.ads.user;

public enum UserGender {
    UNKNOWN
}
