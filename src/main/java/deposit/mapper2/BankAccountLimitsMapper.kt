/*
 * Builds DepositLimits from a limits response, and any of the three amounts that is missing
 * becomes BigDecimal.ZERO instead of null.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.LimitsResponse
import deposit6.DepositLimits
import java.math.BigDecimal

class BankAccountLimitsMapper {

    fun map(limitsResponse: LimitsResponse) = DepositLimits(
        one = limitsResponse.one ?: BigDecimal.ZERO,
        seven = limitsResponse.seven ?: BigDecimal.ZERO,
        thirty = limitsResponse.thirty ?: BigDecimal.ZERO
    )

}
