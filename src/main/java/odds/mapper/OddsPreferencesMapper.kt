package odds.mapper

import com.fenretia.wallet.elsato.data.network.model.settings.OddsPreferencesResponse
import terms.consent.TermsConsentState

class OddsPreferencesMapper {

    /**
     * The consent is on only for the exact, case-sensitive value "ENABLED". Any other value means
     * off.
     */
    fun mapToOddsPreferencesUi(oddsPreferences: OddsPreferencesResponse): TermsConsentState.Active =
        TermsConsentState.Active(
            isOn = oddsPreferences.a().b() == "ENABLED",
            appVersionId = oddsPreferences.b()
        )

    fun mapToOddsSectionUi(oddsPreferences: OddsPreferencesResponse): TermsConsentState.Blocked =
        TermsConsentState.Blocked(
            false,
            appVersionId = oddsPreferences.b(),
            blockedMessage = oddsPreferences.a().a()?.b().orEmpty()
        )
}
