// Stand-in for the Zenvovel ad SDK's Retrofit service interface, only the members this app calls.
package com.zenvovel.ads;

public interface ApiService {
}
