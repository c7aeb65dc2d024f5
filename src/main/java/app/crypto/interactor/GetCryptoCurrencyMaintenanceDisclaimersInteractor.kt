/*
 * Fetches trading-currency maintenance disclaimers and turns the currency ids of the current and
 * future groups into display codes. Each id is looked up in the currency repository, and the codes
 * are returned alongside the untouched disclaimers.
 */
package app.crypto.interactor

import app.crypto.model.CryptoCurrencyMaintenanceDisclaimers
import app.crypto.repository.CryptoMaintenanceRepository
import session.CurrencyRepository

internal class GetCryptoCurrencyMaintenanceDisclaimersInteractor(
    private val maintenanceRepository: CryptoMaintenanceRepository,
    private val currencyRepository: CurrencyRepository
) {
    data class DataHolder(
        val disclaimers: CryptoCurrencyMaintenanceDisclaimers,
        val displayCodesForCurrentMaintenance: List<String>?,
        val displayCodesForFutureMaintenance: List<String>?
    )

    suspend operator fun invoke(): DataHolder {
        val cryptoMaintenanceDisclaimers = maintenanceRepository.getTradingCurrencyMaintenanceDisclaimers()
        /**
         * Stays null when there is no current group or no id list. Ids the repository cannot
         * resolve are dropped, so three ids with one unknown yield two codes.
         */
        val currentMaintenanceCodes = cryptoMaintenanceDisclaimers.current
            ?.currencies
            ?.mapNotNull {
                currencyRepository.getCurrencyById(it)?.tickerOrCurrencyId
            }

        val futureMaintenanceCodes = cryptoMaintenanceDisclaimers.future
            ?.currencies
            ?.mapNotNull {
                currencyRepository.getCurrencyById(it)?.tickerOrCurrencyId
            }
        return DataHolder(
            cryptoMaintenanceDisclaimers,
            currentMaintenanceCodes,
            futureMaintenanceCodes
        )
    }
}
