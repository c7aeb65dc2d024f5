/*
 * Copies currency and amount from a network amount into an instrument amount.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.Amount
import deposit6.InstrumentAmount

class AmountMapper {

    /**
     * Does the same copy as mapMinAmount; the two differ only in name.
     */
    fun mapMaxAmount(maxAmount: Amount): InstrumentAmount {
        return InstrumentAmount(
            currency = maxAmount.currency,
            amount = maxAmount.amount
        )
    }

    fun mapMinAmount(minAmount: Amount): InstrumentAmount {
        return InstrumentAmount(
            currency = minAmount.currency,
            amount = minAmount.amount
        )
    }
}
