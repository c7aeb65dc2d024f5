package app.consent.config

import app.consent4.MobileDataConsent
import app.preferences.ui.DataPreferencesUiModel
import consent.ConsentKeys

class ConsentConfigProvider {

    /**
     * A getter, so each read builds new items. All three start toggled off, in the order
     * performance, analytics, targeting.
     */
    val consentItems: List<DataPreferencesUiModel>
        get() = listOf(
            DataPreferencesUiModel(
                keyTitle = ConsentKeys.performanceTitle,
                keyDescription = ConsentKeys.performanceDescription,
                isToggledOn = false,
                mobileDataConsent = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE
            ),
            DataPreferencesUiModel(
                keyTitle = ConsentKeys.analyticsTitle,
                keyDescription = ConsentKeys.analyticsDescription,
                isToggledOn = false,
                mobileDataConsent = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS
            ),
            DataPreferencesUiModel(
                keyTitle = ConsentKeys.targetingTitle,
                keyDescription = ConsentKeys.targetingDescription,
                isToggledOn = false,
                mobileDataConsent = MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING
            )
        )
}
