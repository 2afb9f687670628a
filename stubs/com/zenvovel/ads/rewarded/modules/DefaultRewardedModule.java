// Stand-in for the Zenvovel ad SDK's DefaultRewardedModule, only the members this app calls.
package com.zenvovel.ads.rewarded.modules;

public class DefaultRewardedModule extends BaseRewardedModule {
}
