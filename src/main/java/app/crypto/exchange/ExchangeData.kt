/*
 * Holds one snapshot of an exchange form's inputs and derives from it the parsed amounts, the
 * trade direction, the primary and secondary currencies and the rate to show. The derived values
 * are set in the constructor, so `copy` with new inputs recomputes them.
 */
package app.crypto.exchange

import activityresult.parseDecimal
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.crypto.model.TradeSide
import app.crypto2.FeesUiModel
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import java.math.RoundingMode

data class ExchangeData(
    val fromCurrency: Currency,
    val toCurrency: Currency,
    val fromBalance: BigDecimal,
    val fromAmountString: String,
    val toAmountString: String,
    val exchangeType: TradeSide,
    val isFromInputOnFocus: Boolean,
    val isToInputOnFocus: Boolean,
    val fees: FeesUiModel,
    val balances: BalancesUiModel,
    val exchangeRate: CryptoExchangeRate?,
    val exchangeOption: CryptoExchangeOption?,
) {

    val fromAmount: BigDecimal? = fromAmountString.parseDecimal()
    val toAmount: BigDecimal? = toAmountString.parseDecimal()
    val isBuy: Boolean = exchangeType == TradeSide.BUY
    /**
     * A buy makes toCurrency primary and fromCurrency secondary, and a sell swaps them.
     */
    val primaryCurrency: Currency = if (isBuy) toCurrency else fromCurrency
    val secondaryCurrency: Currency = if (isBuy) fromCurrency else toCurrency
    /**
     * Picks buyInfo or sellInfo by side and rounds its rate half-up to rateScale, so 1.23456 at
     * scale 2 gives 1.23. The result is null when the rate, that side's info or its rate is
     * missing.
     */
    val rateAmount: BigDecimal? = exchangeRate?.let { rate ->
        val tradeInfo = if (isBuy) rate.buyInfo else rate.sellInfo
        tradeInfo?.rate?.setScale(rate.rateScale, RoundingMode.HALF_UP)
    }
}
