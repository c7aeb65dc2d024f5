/*
 * Converts amounts between the two sides of a trade at a given exchange rate, and works out the
 * balance and limits that bound the entered amount. On BUY, the from amount is the to amount times
 * the rate, and the to amount is the from amount divided by the rate. On SELL, the fee calculator
 * adds fees before dividing or subtracts them after multiplying. The injected calculator is the
 * only shared state, so calls need no order.
 */
package com.fenretia.wallet.crypto.ui.exchange.util

import app.crypto.exchange.BalancesUiModel
import app.crypto.exchange.Limits2
import app.crypto.model.TradeSide
import app.crypto2.FeesUiModel
import app.money.format.FeeCalculator
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.model.TradeInfo
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class ExchangeAmountsHelper(private val cryptoFeeHelper: FeeCalculator) {

    companion object{
        // Precision used for rate conversions. A multiplication into a fiat quote keeps
        // DECIMAL128's digits, so amounts of ten thousand or more keep their cents.
        private val mathContext = MathContext(6, RoundingMode.HALF_UP)
        private val fiatMathContext = MathContext(MathContext.DECIMAL128.precision, RoundingMode.HALF_UP)
    }

    /**
     * Returns null when toAmount is null. On BUY, to 2 at rate 1.5 gives 3.
     */
    fun calculateFromAmount(
        exchangeType: TradeSide,
        toAmount: BigDecimal?,
        exchangeRate: BigDecimal,
        feeFactor: BigDecimal,
        quoteCurrency: Currency,
        fees: FeesUiModel
    ): BigDecimal? {
        return toAmount?.let { amount ->
            if (exchangeType == TradeSide.BUY) {
                amount.multiply(exchangeRate, if (quoteCurrency.isCrypto) mathContext else fiatMathContext)
            } else {
                // The quotient keeps six significant digits, so 1 divided by 3 gives 0.333333.
                cryptoFeeHelper.calculateGrossAmount(amount, quoteCurrency.isCrypto, feeFactor, fees).divide(exchangeRate, mathContext)
            }
        }
    }

    /**
     * Returns null when fromAmount is null, and it divides on BUY to six significant digits.
     */
    fun calculateToAmount(
        exchangeType: TradeSide,
        fromAmount: BigDecimal?,
        exchangeRate: BigDecimal,
        feeFactor: BigDecimal,
        quoteCurrency: Currency,
        fees: FeesUiModel
    ): BigDecimal? {
        return fromAmount?.let { amount ->
            if (exchangeType == TradeSide.BUY) {
                amount.divide(exchangeRate, mathContext)
            } else {
                var result = amount.multiply(exchangeRate, if (quoteCurrency.isCrypto) mathContext else fiatMathContext)
                // The fee is computed on the converted product, so SELL 2 at rate 1.5 gives 3
                // minus the fee on 3.
                result -= cryptoFeeHelper.calculateFeeAmount(result, quoteCurrency.isCrypto, feeFactor, fees)
                result
            }
        }
    }

    /**
     * With a fiat quote on BUY, fromBalance is ignored, and the trading balance is netted of fees
     * instead.
     */
    fun adjustBalanceForFees(
        exchangeType: TradeSide,
        feeFactor: BigDecimal,
        quoteCurrency: Currency,
        fromBalance: BigDecimal,
        balances: BalancesUiModel,
        fees: FeesUiModel
    ): BigDecimal {
        return if (exchangeType == TradeSide.SELL) {
            fromBalance
        } else {
            if (quoteCurrency.isCrypto) {
                cryptoFeeHelper.calculateNetAmount(fromBalance, true, feeFactor, fees)
            } else {
                cryptoFeeHelper.calculateNetAmount(balances.tradingBalance.amount, false, feeFactor, fees)
            }
        }
    }

    fun resolveAmountRange(
        exchangeType: TradeSide,
        buyInfo: TradeInfo,
        sellInfo: TradeInfo,
        fromBalance: BigDecimal
    ): Limits2 {
        return if (exchangeType == TradeSide.BUY) {
            Limits2(buyInfo.min, buyInfo.max)
        } else {
            // The max is capped by the balance: balance 5 with max 10 gives 5. The min is kept as
            // is, so it can exceed the max.
            Limits2(sellInfo.min, fromBalance.min(sellInfo.max))
        }
    }
}
