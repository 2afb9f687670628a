// Stand-in for the Zenvovel ad SDK's ModuleSupport, only the members this app calls; no module is supported.
package com.zenvovel.ads;

import android.content.Context;

import com.zenvovel.ads.rewarded.modules.BaseRewardedModule;

import kotlin.reflect.KClass;

public class ModuleSupport {

    public static boolean supports(KClass<?> moduleClass, AdResponse adResponse) {
        return false;
    }

    public static BaseRewardedModule createModule(KClass<?> moduleClass, Context context, AdResponse adResponse, BaseRewardedModule.Listener listener) {
        return null;
    }
}
