/*
 * Holds buy and sell TradeInfo for a base and quote currency pair, plus an Int rate scale.
 */
package app.crypto.model

import com.fenretia.wallet.crypto.domain.model.TradeInfo

data class CryptoExchangeRate(
    val baseCurrencyId: String,
    val quoteCurrencyId: String,
    val buyInfo: TradeInfo,
    val sellInfo: TradeInfo,
    val rateScale: Int
)
