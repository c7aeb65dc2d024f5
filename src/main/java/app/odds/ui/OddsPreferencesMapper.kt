/*
 * Turns the two consent states into toggle UI states. The toggle title, subtitle and terms title
 * are read from localized string resources. The enabled flag, terms URL and (for the blocked case
 * only) the required-action message are copied from the domain state.
 */
package app.odds.ui

import android.content.res.Resources
import app.resources6.StringResources
import app.terms.TermsToggleState
import terms.consent.TermsConsentState

class OddsPreferencesMapper(private val resources: Resources) {

    /**
     * Only the blocked variant carries requiredActionMessage, which tells the user what must be
     * done before the toggle can be used.
     */
    fun toFullOddsUi(oddsPreferences: TermsConsentState.Blocked): TermsToggleState.Blocked {
        return TermsToggleState.Blocked(
            toggleTitle = resources.getString(StringResources.oddsToggleTitle),
            toggleSubtitle = resources.getString(StringResources.oddsToggleMessage),
            isEnabled = oddsPreferences.isEnabled,
            termsAndConditionsTitle = resources.getString(StringResources.oddsToggleTermsTitle),
            termsAndConditionsUrl = oddsPreferences.termsAndConditionsUrl,
            requiredActionMessage = oddsPreferences.requiredActionMessage
        )
    }

    /**
     * Uses the same three resource strings as toFullOddsUi but has no action message.
     */
    fun toCompactOddsUi(oddsPreferences: TermsConsentState.Active): TermsToggleState.Active {
        return TermsToggleState.Active(
            toggleTitle = resources.getString(StringResources.oddsToggleTitle),
            toggleSubtitle = resources.getString(StringResources.oddsToggleMessage),
            isEnabled = oddsPreferences.isEnabled,
            termsAndConditionsTitle = resources.getString(StringResources.oddsToggleTermsTitle),
            termsAndConditionsUrl = oddsPreferences.termsAndConditionsUrl
        )
    }

}
