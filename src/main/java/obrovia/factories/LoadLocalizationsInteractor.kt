/*
 * Fetches localizations for the code from LanguageCodeProvider and hands the returned language and
 * map to LocalizationsProvider.
 */
package obrovia.factories

import app.factory.LanguageCodeProvider
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import repository.LocalizationsRepository

class LoadLocalizationsInteractor (
    private val localizationsRepository: LocalizationsRepository,
    private val localizationsProvider: LocalizationsProvider,
    private val languageProvider: LanguageCodeProvider
) {

    suspend operator fun invoke() {
        // The language stored comes from the repository result, not from the requested code.
        with(localizationsRepository.getLocalizations(languageProvider.getLanguageCode())) {
            localizationsProvider.setLocalizations(language, map)
        }
    }
}
