/*
 * Implements the shared crypto DataSource by reading the regulatory, maintenance and
 * exchange-option repositories and turning their results into a tax-ID state, a string key and
 * maintenance info. Each suspend fetch method calls its repositories in sequence. The methods
 * share no state beyond the injected dependencies.
 */
package crypto.shared

import android.content.res.Resources
import app.crypto.CryptoFxFeesFormatter
import app.crypto.EndTimeFormatter
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.CryptoMaintenanceRepository
import app.crypto.shared.DataSource
import app.crypto3.CryptoMaintenanceInfo
import app.crypto3.TaxIdAction
import app.crypto3.TaxIdState
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository

class CryptoSharedApiImpl(
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoFeesRepository: CryptoFeesRepository,
    private val cryptoFeesMapper: CryptoFxFeesFormatter,
    private val cryptoMaintenanceRepository: CryptoMaintenanceRepository,
    private val cryptoMaintenanceUiMapper: EndTimeFormatter,
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val resources: Resources,
) : DataSource {

    /**
     * Required actions are checked first, so a pending tax-ID submission wins over any enforced
     * action. A SubmitTaxId action gives LegacyTaxId; otherwise any enforced-only action gives
     * Idle; otherwise the result is Done.
     */
    override suspend fun fetchStatus(): TaxIdState {
        val submitTaxIdAction = cryptoRegulatoryRepository.getRequiredActions()
            .filterIsInstance<TaxIdAction.SubmitTaxId>()
            .firstOrNull()
        return if (submitTaxIdAction != null) {
            TaxIdState.LegacyTaxId(submitTaxIdAction)
        } else {
            val hasPendingActions = cryptoRegulatoryRepository.getEnforcedOnlyRegulatoryActions().isNotEmpty()
            if (hasPendingActions) {
                TaxIdState.Idle
            } else {
                TaxIdState.Done
            }
        }
    }

    override fun getKey(): String =
        resources.getString(StringIds.sharedKey)

    override suspend fun fetchConfig(): CryptoMaintenanceInfo {
        val maintenance = cryptoMaintenanceRepository.getTradingP2pMaintenance()
        // Inactive trading P2P maintenance yields an empty string. When it is active, an
        // also-active withdrawal maintenance selects the end-time wording, and otherwise the
        // end-date wording; both use the same endDateMillis.
        val maintenanceEndTime =
            if (!maintenance.isActive) {
                ""
            } else if (cryptoMaintenanceRepository.getWithdrawalMaintenance().isActive) {
                cryptoMaintenanceUiMapper.getEndTimeDescription(maintenance.endDateMillis)
            } else {
                cryptoMaintenanceUiMapper.getEndDateDescription(maintenance.endDateMillis)
            }

        // Only the keys of the loaded rate map are kept, as the set of currencies in maintenance.
        val cryptoCurrenciesInMaintenance = cryptoExchangeOptionsRepository
            .loadCryptoCurrenciesWithRatesInMaintenance()
            .keys
        return CryptoMaintenanceInfo(maintenanceEndTime, cryptoCurrenciesInMaintenance)
    }
}
