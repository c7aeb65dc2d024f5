/*
 * Holds a limit order's entered amounts and rate as raw strings, along with currencies, balances,
 * fees and rate data, and derives parsed decimals and the buy and sell currencies from them.
 */
package limitorder

import activityresult.parseDecimal
import app.crypto.exchange.BalancesUiModel
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.crypto.model.TradeSide
import app.crypto2.FeesUiModel
import java.math.BigDecimal

data class LimitOrderState(
    val fromCurrency: CurrencyWithPrecision,
    val toCurrency: CurrencyWithPrecision,
    val fromBalance: BigDecimal,
    val fromAmountString: String,
    val toAmountString: String,
    val rateString: String,
    val exchangeType: TradeSide,
    val isToInputLastFocused: Boolean,
    val fees: FeesUiModel,
    val balances: BalancesUiModel,
    val exchangeRate: CryptoExchangeRate?,
    val exchangeOption: CryptoExchangeOption?,
) {
    /**
     * These are parsed once when the object is built, so new strings need a copy to get fresh
     * values.
     */
    val fromAmountDecimal = fromAmountString.parseDecimal()
    val toAmountDecimal = toAmountString.parseDecimal()
    /**
     * Unparseable input and a zero value of any scale both give
     * null.
     */
    val rateDecimal = rateString.parseDecimal().takeIf { it != null && it.signum() != 0 }

    /**
     * With BUY, toCurrency is bought and fromCurrency is sold. Any other side reverses both, so
     * the two getters always return different fields.
     */
    val buyCurrency get() = if (exchangeType == TradeSide.BUY) toCurrency else fromCurrency
    val sellCurrency get() = if (exchangeType != TradeSide.BUY) toCurrency else fromCurrency
}
