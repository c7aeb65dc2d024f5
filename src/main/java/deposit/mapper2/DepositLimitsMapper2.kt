/*
 * Maps a limits response to DepositLimits. A null response, or a null one, seven or thirty value,
 * becomes BigDecimal.ZERO.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositLimitsResponse
import deposit6.DepositLimits
import java.math.BigDecimal

class DepositLimitsMapper2 {

    fun mapLimits(
        depositLimitsResponse: DepositLimitsResponse?,
    ): DepositLimits {
        return DepositLimits(
            one = depositLimitsResponse?.one ?: BigDecimal.ZERO,
            seven = depositLimitsResponse?.seven ?: BigDecimal.ZERO,
            thirty = depositLimitsResponse?.thirty ?: BigDecimal.ZERO,
        )
    }
}
