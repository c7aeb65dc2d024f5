/*
 * Copies the minimum and maximum amounts of a threshold limits response into deposit amount
 * limits, with no conversion or defaults.
 */
package deposit.mapper2

import app.deposit.model.DepositAmountLimits
import com.fenretia.wallet.deposit.data.network.model.ThresholdLimitsResponse

class ThresholdLimitsMapper {
    fun map(response: ThresholdLimitsResponse): DepositAmountLimits = DepositAmountLimits(
            min = response.minAmount,
            max = response.maxAmount
    )
}
