// Stand-in for the Zenvovel ad SDK's IntentBatteryProvider, only the members this app calls; it reports nothing.
package com.zenvovel.ads;

import android.content.Context;

import com.zenvovel.ads.battery.BatteryHealth;
import com.zenvovel.ads.battery.BatteryPlugged;
import com.zenvovel.ads.battery.BatteryStatus;

public class IntentBatteryProvider implements SystemBatteryProvider {

    public IntentBatteryProvider(Context context) {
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
