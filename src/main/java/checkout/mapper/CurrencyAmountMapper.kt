/*
 * Copies displayAmount and currency from a CurrencyAmountResponse into a CurrencyAmount, field for
 * field, with no conversion or checks.
 */
package checkout.mapper

import app.payment.confirmation.CurrencyAmount
import com.fenretia.wallet.zendarix.data.network.model.CurrencyAmountResponse

class CurrencyAmountMapper {

    fun map(currencyAmountResponse: CurrencyAmountResponse): CurrencyAmount {
        return CurrencyAmount(
            displayAmount = currencyAmountResponse.displayAmount,
            currency = currencyAmountResponse.currency
        )
    }
}
