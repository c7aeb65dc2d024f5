/*
 * Copies amount and currency into a TotalIneligibleBalance; PaymentInstrumentMapper uses it for
 * both variants that carry ineligible balances.
 */
package checkout.mapper

import app.payment.confirmation.TotalIneligibleBalance
import com.fenretia.wallet.zendarix.data.network.model.TotalIneligibleBalanceResponse

class TotalIneligibleBalanceMapper {

    fun map(totalIneligibleBalance: TotalIneligibleBalanceResponse): TotalIneligibleBalance {
        return TotalIneligibleBalance(
            amount = totalIneligibleBalance.amount,
            currency = totalIneligibleBalance.currency,
        )
    }
}
