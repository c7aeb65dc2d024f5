/*
 * Turns a map of fee entries plus a total into a breakdown UI model with labelled network, FX,
 * transaction and total rows. createFeeBreakdown is the entry point. When the total has a crypto
 * amount, it picks the full builder, which shows crypto amounts with fiat subtitles; otherwise it
 * picks the fiat-only builder. Both builders pass each amount through formatFeeAmount and read
 * labels from resources. A fee type missing from the map yields a null row rather than an empty
 * one.
 */
package app.fees.format

import activityresult.formatCurrency
import activityresult.formatPercent
import android.content.res.Resources
import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import app.fxrate.StringIds
import com.fenretia.wallet.commons.api.model.Currency
import crypto.breakdown.CryptoBreakdownItemUiModel
import crypto.fees.CryptoFeesBreakdownUiModel
import transfer.types.FeeType

/**
 * Formats fee breakdowns for display.
 *
 * Handles formatting of fee amounts across crypto and fiat currencies,
 * and assembles the final breakdown UI model.
 */
internal class FeeBreakdownFormatter(
    private val resources: Resources
) {

    /**
     * Returns null when the amount is absent. Otherwise it formats the amount at the given
     * precision, preferring the passed currency's ticker or id over the amount's own currency.
     */
    private fun formatFeeAmount(
        amount: EvmeBexAmount?,
        currency: Currency?,
        precision: Int
    ): String? = amount?.let {
        val currencyCode = currency?.tickerOrCurrencyId
            ?: it.currency
        formatCurrency(it.amount, currencyCode, precision)
    }

    /**
     * Crypto amounts use defaultPrecision. Fiat subtitles use the fiat currency's decimal places,
     * falling back to defaultPrecision when no fiat currency is given.
     */
    private fun buildFullFeeBreakdown(
        fees: Map<FeeType, EvmeBexFee>,
        totalFee: EvmeBexFee,
        defaultPrecision: Int,
        fiatCurrency: Currency?,
        cryptoCurrency: Currency?
    ): CryptoFeesBreakdownUiModel {
        // Both layouts use the fiat currency label as the breakdown description.
        val fiatCurrencyLabel = resources.getString(StringIds.fiatCurrencyLabel)

        val networkFeeItem = fees[FeeType.NETWORK_FEE]?.let { networkFee ->
            val name = resources.getString(StringIds.networkFeeLabel)
            val amount = formatFeeAmount(networkFee.cryptoAmount, cryptoCurrency, defaultPrecision)
            val fiatAmount = formatFeeAmount(networkFee.fiatAmount, fiatCurrency, fiatCurrency?.decimalPlaces ?: defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount, fiatAmount)
        }

        val fxFeeItem = fees[FeeType.FX_FEE]?.let { fxFee ->
            val name = resources.getString(StringIds.fxFeeLabel)
            val amount = formatFeeAmount(fxFee.cryptoAmount, cryptoCurrency, defaultPrecision)
            val fiatAmount = formatFeeAmount(fxFee.fiatAmount, fiatCurrency, fiatCurrency?.decimalPlaces ?: defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount, fiatAmount)
        }

        val transactionFeeItem = fees[FeeType.TRANSACTION_FEE]?.let { transactionFee ->
            val name = resources.getString(StringIds.transactionFeeLabel, formatFeeTotal(transactionFee))
            val amount = formatFeeAmount(transactionFee.cryptoAmount, cryptoCurrency, defaultPrecision)
            val fiatAmount = formatFeeAmount(transactionFee.fiatAmount, fiatCurrency, fiatCurrency?.decimalPlaces ?: defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount, fiatAmount)
        }

        val totalName = resources.getString(StringIds.totalFeeLabel)
        // The total row is always built, even when both of its amounts format to null.
        val totalAmount = formatFeeAmount(totalFee.cryptoAmount, cryptoCurrency, defaultPrecision)
        val totalFiatAmount = formatFeeAmount(totalFee.fiatAmount, fiatCurrency, fiatCurrency?.decimalPlaces ?: defaultPrecision)
        val totalFeeItem = CryptoBreakdownItemUiModel(
            leftTitle = totalName,
            rightTitle = totalAmount,
            rightSubtitle = totalFiatAmount
        )

        return CryptoFeesBreakdownUiModel(
            description = fiatCurrencyLabel,
            networkFee = networkFeeItem,
            fxFee = fxFeeItem,
            transactionFee = transactionFeeItem,
            totalFee = totalFeeItem
        )
    }

    /**
     * Shows only fiat amounts, each as the single right-hand value. Here defaultPrecision already
     * holds the fiat decimal places chosen by createFeeBreakdown, so no per-row fallback is
     * needed.
     */
    private fun buildFiatOnlyFeeBreakdown(
        fees: Map<FeeType, EvmeBexFee>,
        totalFee: EvmeBexFee,
        defaultPrecision: Int,
        currency: Currency?
    ): CryptoFeesBreakdownUiModel {
        val fiatCurrencyLabel = resources.getString(StringIds.fiatCurrencyLabel)

        val networkFeeItem = fees[FeeType.NETWORK_FEE]?.let { networkFee ->
            val name = resources.getString(StringIds.networkFeeLabel)
            val amount = formatFeeAmount(networkFee.fiatAmount, currency, defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount)
        }

        val fxFeeItem = fees[FeeType.FX_FEE]?.let { fxFee ->
            val name = resources.getString(StringIds.fxFeeLabel)
            val amount = formatFeeAmount(fxFee.fiatAmount, currency, defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount)
        }

        val transactionFeeItem = fees[FeeType.TRANSACTION_FEE]?.let { transactionFee ->
            val name = resources.getString(StringIds.transactionFeeLabel, formatFeeTotal(transactionFee))
            val amount = formatFeeAmount(transactionFee.fiatAmount, currency, defaultPrecision)
            CryptoBreakdownItemUiModel(name, amount)
        }

        val totalName = resources.getString(StringIds.totalFeeLabel)
        val totalAmount = formatFeeAmount(totalFee.fiatAmount, currency, defaultPrecision)
        val totalFeeItem = CryptoBreakdownItemUiModel(
            leftTitle = totalName,
            rightTitle = totalAmount
        )

        return CryptoFeesBreakdownUiModel(
            description = fiatCurrencyLabel,
            networkFee = networkFeeItem,
            fxFee = fxFeeItem,
            transactionFee = transactionFeeItem,
            totalFee = totalFeeItem
        )
    }

    /**
     * Formats the fee percent, or returns null if the fee has none.
     */
    private fun formatFeeTotal(fee: EvmeBexFee): String? {
        return fee.feePercent?.let { formatPercent(it) }
    }

    fun createFeeBreakdown(
        fees: Map<FeeType, EvmeBexFee>,
        totalFee: EvmeBexFee,
        withdrawPrecision: Int,
        fiatCurrency: Currency?,
        cryptoCurrency: Currency?
    ): CryptoFeesBreakdownUiModel {
        // Only the total's crypto amount picks the layout. For example, a total with a null
        // cryptoAmount and a set fiatAmount gives fiat-only rows, even if individual fees carry
        // crypto amounts.
        return if (totalFee.cryptoAmount != null) {
            buildFullFeeBreakdown(fees, totalFee, withdrawPrecision, fiatCurrency, cryptoCurrency)
        } else {
            // A currency with decimalPlaces 2 formats every fiat row at 2 places, while a null
            // currency falls back to withdrawPrecision.
            buildFiatOnlyFeeBreakdown(fees, totalFee, fiatCurrency?.decimalPlaces ?: withdrawPrecision, fiatCurrency)
        }
    }
}
