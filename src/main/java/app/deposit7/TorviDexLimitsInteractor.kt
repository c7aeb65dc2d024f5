/*
 * Exposes the per-currency threshold limits as a suspend call, passing the currency id straight to
 * the repository.
 */
package app.deposit7

import app.deposit.model.DepositAmountLimits
import deposit5.TorviDexThresholdLimitsRepository

class TorviDexLimitsInteractor(
    private val torviDexThresholdLimitsRepository: TorviDexThresholdLimitsRepository
) {

    /**
     * A null from the repository is returned to the caller unchanged.
     */
    suspend fun getTorviDexThresholdLimits(currencyId: String): DepositAmountLimits? {
        return torviDexThresholdLimitsRepository.get(currencyId)
    }
}
