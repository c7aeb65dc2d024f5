/*
 * Maps an activity's result code and returned intent to a MarketingPreferencesResult. parseResult
 * checks the code first. Only RESULT_OK reads the parcelable preferences from the intent extra
 * under the companion key. Any other code yields Cancelled without reading the intent.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import app.marketing.preferences.MarketingPreferences

internal class MarketingPreferencesResultParser :
    ActivityResultMapper<MarketingPreferencesResult> {

    /**
     * Throws IllegalStateException when the intent is null or lacks the extra, so an OK result
     * with no preferences fails instead of turning into Cancelled.
     */
    private fun Intent?.requireSettingsResult() =
        this?.let {
            IntentCompat.getParcelableExtra(
                it,
                MARKETING_PREFERENCE_SETTINGS_RESULT,
                MarketingPreferences::class.java
            )
        } ?: error("Missing MarketingPreferenceSettings")

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): MarketingPreferencesResult {
        return if (resultCode == Activity.RESULT_OK) {
            MarketingPreferencesResult.Success(intent.requireSettingsResult())
        } else {
            MarketingPreferencesResult.Cancelled
        }
    }

    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        const val MARKETING_PREFERENCE_SETTINGS_RESULT: String = "MARKETING_PREFERENCE_SETTINGS_RESULT"
    }
}
