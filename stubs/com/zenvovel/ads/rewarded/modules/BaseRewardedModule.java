// Stand-in for the Zenvovel ad SDK's BaseRewardedModule, only the members this app calls.
package com.zenvovel.ads.rewarded.modules;

public abstract class BaseRewardedModule {

    public interface Listener {
    }
}
