/*
 * Creates the first rewarded module whose class ModuleSupport accepts for the ad response, or
 * returns null when none matches. Because the candidates are a lazy sequence, only that first
 * matching module is ever constructed.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule
import com.zenvovel.ads.rewarded.modules.DefaultRewardedModule

internal object RewardedModuleFactory {

    private val moduleLoader = sequenceOf(
        DefaultRewardedModule::class
    )

    fun create(context: Context, adResponse: AdResponse, listener: BaseRewardedModule.Listener) = moduleLoader
        .filter { ModuleSupport.supports(it, adResponse) }
        .map { ModuleSupport.createModule(it, context, adResponse, listener) }
        .firstOrNull()

}
