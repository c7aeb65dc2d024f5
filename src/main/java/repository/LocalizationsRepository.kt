package repository

import app.attestation.Localizations
import app.obrovia.factory.LocalizationMapper
import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider
import obrovia.api.LocalizationsApi

/**
 * Loads the sign-up flow's localizations for one language. The common sign-up headers go with
 * every call.
 */
class LocalizationsRepository(
    private val localizationsApi: LocalizationsApi,
    private val localizationMapper: LocalizationMapper,
    private val headerProvider: HeaderProvider,
) {
    suspend fun getLocalizations(languageCode: String): Localizations =
        localizationMapper.toLocalization(
            localizationsApi.getLocalizations(headerProvider.createHeaderMap(), languageCode)
        )
}
