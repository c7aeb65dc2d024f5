/*
 * Builds the gain/loss UI model for a crypto holding. buildProfitInfo derives cost basis and
 * market value from the balance and rounds the difference. It formats that difference with a
 * percentage of the cost basis and chooses the gain or loss label and color by its sign.
 * buildEmptyProfitInfo puts the placeholder in every text field and uses the gain label and color.
 */
package app.crypto.market

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.res.Resources
import app.crypto.favourite.GainLossDataUiModel as GainLossUiModel
import app.fxrate.StringIds
import app.resources2.ColorResources
import com.fenretia.wallet.crypto.data.network.model.CryptoProfit
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class ProfitInfoMapper(private val resources: Resources) {
    private fun formatChange(
        change: BigDecimal,
        initialValue: BigDecimal,
        decimalPlaces: Int,
    ): String {
        var result = CurrencyFormatter.formatCurrency(change, "", decimalPlaces)

        // The percentage is appended only for a positive initial value, which avoids dividing by
        // zero; otherwise only the plain amount is returned.
        if (initialValue > BigDecimal.ZERO) {
            // Division keeps six significant digits before scaling by 100; for example, a change
            // of 25 on a basis of 200 gives 0.125 and then 12.500.
            val percentChange =
                change.divide(initialValue, MathContext(6, RoundingMode.HALF_UP))
                    .multiply(BigDecimal(100))

            val formattedPercentValue = PercentFormatter.formatPercent(percentChange, 2)

            result = resources.getString(
                StringIds.changeWithPercentFormat, result, formattedPercentValue
            )
        }
        return result
    }

    /**
     * Zero counts as a gain, so an unchanged holding gets the positive color and the gain label.
     */
    private fun getChangeColor(change: BigDecimal): Int =
        if (change >= BigDecimal.ZERO) ColorResources.positiveChangeColor else ColorResources.negativeChangeColor

    private fun getChangeLabel(change: BigDecimal): String =
        if (change >= BigDecimal.ZERO) resources.getString(StringIds.gainLabel)
        else resources.getString(StringIds.lossLabel)

    fun buildEmptyProfitInfo(): GainLossUiModel {
        val emptyValue = resources.getString(StringIds.emptyValuePlaceholder)
        val changeLabel = resources.getString(StringIds.gainLabel)

        return GainLossUiModel(
            emptyValue, emptyValue, emptyValue, changeLabel, ColorResources.positiveChangeColor
        )
    }

    fun buildProfitInfo(
        cryptoProfit: CryptoProfit,
        balance: BigDecimal,
        currentPrice: BigDecimal,
        rateScale: Int,
        decimalPlaces: Int,
    ): GainLossUiModel {
        // Example: an average buy price of 100, a balance of 2 and a current price of 110 give a
        // cost basis of 200, a market value of 220 and a change of 20, which is 10 percent.
        val costBasis = cryptoProfit.avgBuyPrice.multiply(balance)
        val marketValue = currentPrice.multiply(balance)

        // Rounding happens before the sign checks, so a change of -0.004 at two places becomes
        // 0.00 and is labelled a gain.
        val change = marketValue.subtract(costBasis).setScale(decimalPlaces, RoundingMode.HALF_UP)

        return GainLossUiModel(
            marketValue = CurrencyFormatter.formatCurrency(marketValue, "", decimalPlaces),
            avgBuyPrice = CurrencyFormatter.formatCurrency(
                cryptoProfit.avgBuyPrice, "", rateScale
            ),
            profit = formatChange(change, costBasis, decimalPlaces),
            profitLabelString = getChangeLabel(change),
            profitColorRes = getChangeColor(change)
        )
    }
}
