// Stand-in for the Zenvovel ad SDK's BatteryPlugged type, only the members this app calls.
package com.zenvovel.ads.battery;

public enum BatteryPlugged {
}
