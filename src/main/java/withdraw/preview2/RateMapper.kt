/*
 * Converts network rate entries into a map keyed by rate type, where each value pairs the entry's
 * base and quote amounts with their currencies.
 */
package withdraw.preview2

import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexExchangeRate
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.Rate
import transfer.types.RateType

fun List<Rate>.toRateMap(): Map<RateType, EvmeBexExchangeRate> {
    // associate keeps the last entry when two entries share a rateType, so earlier duplicates are
    // dropped.
    return associate {
        it.rateType to EvmeBexExchangeRate(
            baseAmount = EvmeBexAmount(
                amount = it.baseAmount,
                currency = it.baseCurrency
            ),
            quoteAmount = EvmeBexAmount(
                amount = it.quoteAmount,
                currency = it.quoteCurrency
            )
        )
    }
}
