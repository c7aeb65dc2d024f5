/*
 * Builds a domain exchange rate from a response by copying both currency ids and the rate scale,
 * and sends the buy and sell info each through the injected TradeInfoMapper.
 */
package app.crypto.mapper

import app.crypto.model.CryptoExchangeRate
import com.fenretia.wallet.crypto.data.network.model.CryptoExchangeRateResponse

internal class CryptoExchangeRateMapper(private val tradeInfoMapper: TradeInfoMapper) {
    fun mapRate(response: CryptoExchangeRateResponse) = CryptoExchangeRate(
        baseCurrencyId = response.baseCurrencyId,
        quoteCurrencyId = response.quoteCurrencyId,
        buyInfo = tradeInfoMapper.mapTradeInfo(response.buyInfo),
        sellInfo = tradeInfoMapper.mapTradeInfo(response.sellInfo),
        rateScale = response.rateScale
    )
}
