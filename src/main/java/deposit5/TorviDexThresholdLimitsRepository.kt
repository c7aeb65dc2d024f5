package deposit5

import app.deposit.model.DepositAmountLimits
import deposit.api.ThresholdLimitsApi
import deposit.mapper2.ThresholdLimitsMapper

internal class TorviDexThresholdLimitsRepositoryImpl(
    private val torviDexThresholdLimitsService: ThresholdLimitsApi,
    private val torviDexThresholdLimitsMapper: ThresholdLimitsMapper
) {

    /**
     * Always fetched from the server; limits are not cached per currency.
     */
    suspend fun get(currencyId: String): DepositAmountLimits {
        val response = torviDexThresholdLimitsService.getThresholdLimits(currencyId)
        return torviDexThresholdLimitsMapper.map(response)
    }
}
