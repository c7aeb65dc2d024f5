/*
 * Turns an odds preferences response into one of two terms-consent states. Active is enabled only
 * when the configuration state equals "ENABLED" exactly, case included. Blocked is always disabled
 * and carries the required action message.
 */
package odds.mapper

import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesResponse
import terms.consent.TermsConsentState

class OddsPreferencesMapper {

    fun mapToOddsPreferencesUi(oddsPreferences: OddsPreferencesResponse): TermsConsentState.Active =
        TermsConsentState.Active(
            isEnabled = oddsPreferences.configuration.state == "ENABLED",
            termsAndConditionsUrl = oddsPreferences.termsAndConditions
        )

    /**
     * A missing required action or a missing message gives an empty string.
     */
    fun mapToOddsSectionUi(oddsPreferences: OddsPreferencesResponse): TermsConsentState.Blocked =
        TermsConsentState.Blocked(
            false,
            termsAndConditionsUrl = oddsPreferences.termsAndConditions,
            requiredActionMessage = oddsPreferences.configuration.requiredAction?.message.orEmpty()
        )
}
