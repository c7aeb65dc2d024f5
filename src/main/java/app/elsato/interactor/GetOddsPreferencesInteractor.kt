/*
 * Loads odds preferences from the repository and chooses which of two mapper outputs to return.
 * The choice depends on the parsed toggle state and on whether the configuration carries a
 * required action.
 */
package app.elsato.interactor

import app.betting.ToggleState
import odds.mapper.OddsPreferencesMapper
import elsato.ElsaToRepository
import terms.consent.TermsConsentState

class GetOddsPreferencesInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val oddsPreferencesResponseMapper: OddsPreferencesMapper
) {
    suspend fun fetchOddsPreferences(): TermsConsentState {
        val oddsPreferencesResponse = elsaToRepository.getOddsPreferences()
        // Missing or unrecognised states fall back to DISABLED
        val formatState = oddsPreferencesResponse.configuration.state.let { state ->
            try {
                ToggleState.valueOf(state)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: ToggleState.DISABLED
        val isFormatActiveOff = formatState == ToggleState.ACTIVE_OFF
        // Only a non-null requiredAction is checked here, not the contents of any list.
        val isOddsFormatAllowedTypesNotEmpty = oddsPreferencesResponse.configuration.requiredAction != null
        // Both conditions must hold. For example, state "ACTIVE_OFF" with a required action yields
        // the section UI, while "ACTIVE_OFF" without one, or any other state, yields the
        // preferences UI.
        return if (isFormatActiveOff && isOddsFormatAllowedTypesNotEmpty)
            oddsPreferencesResponseMapper.mapToOddsSectionUi(oddsPreferencesResponse)
        else
            oddsPreferencesResponseMapper.mapToOddsPreferencesUi(oddsPreferencesResponse)
    }
}
