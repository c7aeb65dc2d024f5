/*
 * Copies balanceName and availableAmount from one IneligibleBalanceResponse;
 * PaymentInstrumentMapper calls it once per entry of an instrument's ineligible balances.
 */
package checkout.mapper

import app.payment.confirmation.IneligibleBalance
import com.fenretia.wallet.zendarix.data.network.model.IneligibleBalanceResponse

class IneligibleBalanceMapper {

    fun map(ineligibleBalanceResponse: IneligibleBalanceResponse): IneligibleBalance {
        return IneligibleBalance(
            balanceName = ineligibleBalanceResponse.balanceName,
            availableAmount = ineligibleBalanceResponse.availableAmount,
        )
    }
}
