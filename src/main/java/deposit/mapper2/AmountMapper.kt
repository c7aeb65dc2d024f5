package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.Amount
import Deposits.InstrumentAmount

class AmountMapper {

    /**
     * Same conversion as mapMinAmount; only the method name separates max from min.
     */
    fun mapMaxAmount(maxAmount: Amount): InstrumentAmount {
        return InstrumentAmount(
            currencyCode = maxAmount.currency,
            value = maxAmount.amount
        )
    }

    fun mapMinAmount(minAmount: Amount): InstrumentAmount {
        return InstrumentAmount(
            currencyCode = minAmount.currency,
            value = minAmount.amount
        )
    }
}
