/*
 * Builds the optional exchange-rate row for transaction details, with a leading separator and a
 * fee percentage on the right when requested. buildRateRows decides whether any row appears and
 * delegates to createRateRow, which in turn uses formatRateText for the fee text.
 */
package app.transactions.details

import activityresult.PercentFormatter
import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator as DividerItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import java.math.BigDecimal
import resources2.StringIds

object ExchangeRateRows {
    fun buildRateRows(
        exchangeRate: ExchangeRate?,
        res: Resources,
        tickers: Map<String, String>,
        @StringRes labelResId: Int = StringIds.exchangeRateLabel,
        shouldShowSeparator: Boolean = false,
        shouldShowFee: Boolean = true,
    ): Array<LabeledDetailItem> {
        val rateRow: Array<LabeledDetailItem>? = exchangeRate?.let {
            if (it.rate == BigDecimal.ONE) {
                // This non-local return exits buildRateRows directly from inside let. A rate equal
                // to BigDecimal.ONE, including its scale, therefore shows no row, even when a
                // separator was requested.
                return emptyArray()
            } else if (shouldShowSeparator) {
                arrayOf(DividerItem, createRateRow(it, res, tickers, labelResId, shouldShowFee))
            } else {
                arrayOf(createRateRow(it, res, tickers, labelResId, shouldShowFee))
            }
        }

        // rateRow is null only when exchangeRate was null, so the caller receives an empty array
        // in both no-row cases.
        return rateRow ?: emptyArray()
    }

    private fun createRateRow(
        exchangeRate: ExchangeRate,
        resources: Resources,
        tickers: Map<String, String>,
        @StringRes labelResId: Int,
        showFee: Boolean,
    ): LabeledValue {
        return LabeledValue(
            labelResId = labelResId,
            value = AmountFormatter.formatExchangeRate(
                exchangeRate = exchangeRate,
                res = resources,
                tickers = tickers,
            ),
            rightDescription = if (showFee) formatRateText(exchangeRate, resources) else null,
        )
    }

    private fun formatRateText(
        exchangeRate: ExchangeRate,
        resources: Resources,
    ): String {
        return resources.getString(
            StringIds.exchangeRateFeeFormat,
            PercentFormatter.formatPercent(exchangeRate.fxFactor ?: BigDecimal.ZERO, 2),
        )
    }
}
