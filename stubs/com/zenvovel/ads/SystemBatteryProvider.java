// Stand-in for the Zenvovel ad SDK's battery source interface, only the members this app calls.
package com.zenvovel.ads;

import com.zenvovel.ads.battery.BatteryHealth;
import com.zenvovel.ads.battery.BatteryPlugged;
import com.zenvovel.ads.battery.BatteryStatus;

public interface SystemBatteryProvider {

    Integer getLevel();

    BatteryHealth getHealth();

    BatteryPlugged getPlugged();

    Integer getTemperature();

    BatteryStatus getStatus();
}
