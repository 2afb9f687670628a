// Stand-in for the Zenvovel ad SDK's ActivityManagerBatteryProvider, only the members this app calls; it reports nothing.
package com.zenvovel.ads;

import android.content.Context;

import com.zenvovel.ads.battery.BatteryHealth;
import com.zenvovel.ads.battery.BatteryPlugged;
import com.zenvovel.ads.battery.BatteryStatus;

public class ActivityManagerBatteryProvider implements SystemBatteryProvider {

    public ActivityManagerBatteryProvider(Context context) {
    }

    @Override
    public Integer getLevel() {
        return null;
    }

    @Override
    public BatteryHealth getHealth() {
        return null;
    }

    @Override
    public BatteryPlugged getPlugged() {
        return null;
    }

    @Override
    public Integer getTemperature() {
        return null;
    }

    @Override
    public BatteryStatus getStatus() {
        return null;
    }
}
