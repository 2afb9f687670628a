// Stand-in for the Zenvovel ad SDK's TimeDefaults, only the members this app calls.
package com.zenvovel.ads;

public class TimeDefaults {
    public static final long defaultValue = -1L;
}
