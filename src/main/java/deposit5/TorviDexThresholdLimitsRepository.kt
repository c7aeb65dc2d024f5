package deposit5

import app.deposit.model.DepositAmountLimits
import deposit.api.ThresholdLimitsApi
import deposit.mapper2.ThresholdLimitsMapper

/**
 * The balance thresholds an auto deposit may use, per currency. The DI module creates
 * TorviDexThresholdLimitsRepositoryImpl for it.
 */
interface TorviDexThresholdLimitsRepository {
    suspend fun get(currencyId: String): DepositAmountLimits
}

internal class TorviDexThresholdLimitsRepositoryImpl(
    private val torviDexThresholdLimitsService: ThresholdLimitsApi,
    private val torviDexThresholdLimitsMapper: ThresholdLimitsMapper
) : TorviDexThresholdLimitsRepository {

    /**
     * Always fetched from the server; limits are not cached per currency.
     */
    override suspend fun get(currencyId: String): DepositAmountLimits {
        val response = torviDexThresholdLimitsService.getThresholdLimits(currencyId)
        return torviDexThresholdLimitsMapper.map(response)
    }
}
