/*
 * Supplies the fixed data-usage consent options for a preferences screen: performance, analytics
 * and targeting, each pairing title and description keys with its consent key.
 */
package app.consent.config

import app.consent4.MobileDataConsent
import app.preferences.ui.DataPreferencesUiModel
import consent.ConsentKeys

class ConsentConfigProvider {

    /**
     * The getter builds a new list on every read, so changes to one copy never reach the next; all
     * three items start unchecked.
     */
    val consentItems: List<DataPreferencesUiModel>
        get() = listOf(
            DataPreferencesUiModel(
                title = ConsentKeys.performanceTitle,
                description = ConsentKeys.performanceDescription,
                isChecked = false,
                key = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE
            ),
            DataPreferencesUiModel(
                title = ConsentKeys.analyticsTitle,
                description = ConsentKeys.analyticsDescription,
                isChecked = false,
                key = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS
            ),
            DataPreferencesUiModel(
                title = ConsentKeys.targetingTitle,
                description = ConsentKeys.targetingDescription,
                isChecked = false,
                key = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING
            )
        )
}
