/*
 * Models how the marketing preferences flow ends: either with the chosen preferences or with a
 * cancellation.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import app.marketing.preferences.MarketingPreferences

sealed class MarketingPreferencesResult {
    data class Success(
        val preferences: MarketingPreferences
    ) : MarketingPreferencesResult()

    object Cancelled : MarketingPreferencesResult()
}
