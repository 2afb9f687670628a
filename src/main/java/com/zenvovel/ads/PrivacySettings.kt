/*
 * Forwards consent and age-restriction state to AppLovin's privacy settings. initialize applies
 * the current values first, then subscribes to ConsentManager and AdSettings, so later changes are
 * pushed as well. Each setter wraps the SDK call in runCatching and reports only whether it
 * succeeded, so failures are swallowed.
 */
package com.zenvovel.ads

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings
import com.zenvovel.ads.consent.ConsentManager

object PrivacySettings {

    fun initialize(context: Context) {
        setUserConsent(context)
        setAgeRestricted(context)
        // On each consent change, the flag is recomputed from the new data rather than the default
        // lookup.
        ConsentManager.addListener { data -> setUserConsent(context, data.canRequestPersonalizedAds(context)) }
        AdSettings.addListener(SettingsListener(context))
    }

    private fun setAgeRestricted(context: Context, ageRestricted: Boolean = AdSettings.isChildDirected(context)) = runCatching {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestricted, context)
    }.isSuccess

    private fun setUserConsent(context: Context, hasUserConsent: Boolean = ConsentManager.canRequestPersonalizedAds(context)) = runCatching {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
    }.isSuccess

    internal class SettingsListener(
        private val context: Context
    ) : AdSettings.Listener {

        override fun onChildDirectedChanged(childDirected: Boolean) {
            setAgeRestricted(context, childDirected)
        }

    }

}
