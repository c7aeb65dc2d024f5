/*
 * Builds a domain FxRate from a rate response, with both currency ids supplied by the caller.
 */
package exchange.alert.mapping

import com.fenretia.wallet.exchange.data.network.model.FxRateResponse
import java.math.BigDecimal
import zennonex.FxRate

class FxRateMapper {
    fun map(baseCurrencyId: String, quoteCurrencyId: String, response: FxRateResponse): FxRate {
        // No rounding or scale is applied to the rate here.
        return FxRate(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            rate = BigDecimal(response.fxRate),
        )
    }
}
