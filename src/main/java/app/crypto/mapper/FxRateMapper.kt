/*
 * Extracts the FX rate from a response as a BigDecimal, unchanged.
 */
package app.crypto.mapper

import com.fenretia.wallet.crypto.data.network.model.FxRateResponse
import java.math.BigDecimal

class FxRateMapper {

    fun mapFxRate(response: FxRateResponse): BigDecimal {
        return response.fxRate
    }
}
