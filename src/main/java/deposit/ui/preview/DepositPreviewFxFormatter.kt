/*
 * Turns a deposit preview into the strings for its currency-conversion lines, choosing both the
 * amount field and the currency for each line by conversion channel. In the four amount methods,
 * OUR_CHANNEL and NOT_SUPPORTED show provider-side figures in displayProviderCurrency, while
 * PROVIDER and NO_CONVERSION show customer-side figures in customerCurrency. formatHint alone
 * reads string resources, and it groups the channels differently. Callers pass one resolved
 * channel to every method so the lines agree with each other.
 */
package deposit.ui.preview

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.conversion.ConversionChannel
import app.res3.StyleIds
import deposit6.DepositPreview
import java.math.BigDecimal

class DepositPreviewFxFormatter(private val resources: Resources) {

    /**
     * The caller's decimalPlaces applies to both branches; the PROVIDER/NO_CONVERSION branch shows
     * feeAmountEur, the same field DepositPreviewMapper puts in its fee slot.
     */
    fun formatPrimary(
        depositPreview: DepositPreview,
        fxConversionType: ConversionChannel,
        decimalPlaces: Int
    ): String {
        return when (fxConversionType) {
            ConversionChannel.OUR_CHANNEL,
            ConversionChannel.NOT_SUPPORTED -> CurrencyFormatter.formatCurrency(
                depositPreview.displayBalanceIncreaseProviderAmount,
                depositPreview.displayProviderCurrency,
                decimalPlaces
            )

            ConversionChannel.PROVIDER,
            ConversionChannel.NO_CONVERSION -> CurrencyFormatter.formatCurrency(
                depositPreview.feeAmountEur,
                depositPreview.customerCurrency,
                decimalPlaces
            )
        }
    }

    fun formatSecondary(
        depositPreview: DepositPreview,
        fxConversionType: ConversionChannel,
        decimalPlaces: Int
    ): String {
        return when (fxConversionType) {
            ConversionChannel.OUR_CHANNEL,
            ConversionChannel.NOT_SUPPORTED -> CurrencyFormatter.formatCurrency(
                depositPreview.displayProviderFeeAmount,
                depositPreview.displayProviderCurrency,
                decimalPlaces
            )

            ConversionChannel.PROVIDER,
            ConversionChannel.NO_CONVERSION -> CurrencyFormatter.formatCurrency(
                depositPreview.displayFeeAmount,
                depositPreview.customerCurrency,
                decimalPlaces
            )
        }
    }

    fun formatTertiary(
        depositPreview: DepositPreview,
        fxConversionType: ConversionChannel,
        decimalPlaces: Int
    ): String {
        return when (fxConversionType) {
            ConversionChannel.OUR_CHANNEL,
            ConversionChannel.NOT_SUPPORTED -> CurrencyFormatter.formatCurrency(
                depositPreview.displayProviderAmount,
                depositPreview.displayProviderCurrency,
                decimalPlaces
            )

            ConversionChannel.PROVIDER,
            ConversionChannel.NO_CONVERSION -> CurrencyFormatter.formatCurrency(
                depositPreview.displayCustomerAmount,
                depositPreview.customerCurrency,
                decimalPlaces
            )
        }
    }

    /**
     * Builds an equation from two formatter calls: on the left, one unit of the provider currency,
     * always with 2 decimals; on the right, displayCustFxRate in the customer currency with the
     * caller's decimalPlaces. For example, with decimalPlaces 4 only the right side carries four
     * decimals.
     */
    fun formatRate(
        depositPreview: DepositPreview,
        fxConversionType: ConversionChannel,
        decimalPlaces: Int
    ): String {
        return when (fxConversionType) {
            ConversionChannel.OUR_CHANNEL,
            ConversionChannel.NOT_SUPPORTED -> "${
                CurrencyFormatter.formatCurrency(
                    BigDecimal.ONE,
                    depositPreview.displayProviderCurrency,
                    2
                )
            } = ${
                CurrencyFormatter.formatCurrency(
                    depositPreview.displayCustFxRate,
                    depositPreview.customerCurrency,
                    decimalPlaces
                )
            }"

            // These channels get an empty rate string.
            ConversionChannel.PROVIDER,
            ConversionChannel.NO_CONVERSION -> ""
        }
    }

    /**
     * Unlike the amount methods, OUR_CHANNEL returns an empty hint together with NO_CONVERSION,
     * and NOT_SUPPORTED gets its own message.
     */
    fun formatHint(depositPreview: DepositPreview, fxType: ConversionChannel): String {
        return when (fxType) {
            ConversionChannel.OUR_CHANNEL,
            ConversionChannel.NO_CONVERSION -> ""

            // The format string receives the provider currency first, then the customer currency.
            ConversionChannel.NOT_SUPPORTED -> resources.getString(
                StyleIds.styleResb0,
                depositPreview.displayProviderCurrency,
                depositPreview.customerCurrency
            )

            // Only the provider currency is passed to this format string.
            ConversionChannel.PROVIDER -> resources.getString(
                StyleIds.styleResm4,
                depositPreview.displayProviderCurrency
            )
        }
    }
}
