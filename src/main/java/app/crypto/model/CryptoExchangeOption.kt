/*
 * Describes a base and quote currency pair with its fee factor, nullable maintenance response and
 * Int precision.
 */
package app.crypto.model

import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import java.math.BigDecimal

data class CryptoExchangeOption(
    val baseCurrencyId: String,
    val quoteCurrencyId: String,
    val feeFactor: BigDecimal,
    val maintenance: CryptoMaintenanceResponse?,
    val precision: Int
)
