/*
 * Builds an InstrumentAmount from an optional response. A null response or missing fields give an
 * empty currency and an amount of -1.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.InstrumentAmountResponse
import deposit6.InstrumentAmount
import java.math.BigDecimal

class InstrumentAmountMapper {

    fun toInstrumentAmount(response: InstrumentAmountResponse?): InstrumentAmount =
        InstrumentAmount(
            currency = response?.currency ?: "",
            amount = response?.amount ?: BigDecimal.valueOf(-1)
        )
}
