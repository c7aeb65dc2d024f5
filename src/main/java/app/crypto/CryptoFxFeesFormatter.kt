/*
 * Turns crypto FX fee values into a localized fee sentence, or null when no text should be shown.
 * getFeeText takes the three fields from a response and passes them to buildFeeText. buildFeeText
 * checks its cases in a fixed order and picks one of three string resources.
 */
package app.crypto

import activityresult.formatPercent
import android.content.res.Resources
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.data.network.model.CryptoFxFeesResponse
import java.math.BigDecimal

class CryptoFxFeesFormatter(private val resources: Resources) {

    fun getFeeText(cryptoFxFees: CryptoFxFeesResponse): String? =
        buildFeeText(cryptoFxFees.wholesaleFee, cryptoFxFees.currencyExchangeFee, cryptoFxFees.processingCurrency)

    fun buildFeeText(
        wholesaleFee: BigDecimal?,
        currencyExchangeFee: BigDecimal?,
        processingCurrency: String?,
    ): String? {
        // A missing processing currency comes before every fee check, so it gives the no-fee text
        // even when the fees are non-zero.
        if (processingCurrency == null) {
            return resources.getString(StringIds.fx_fee_none)
        }
        // compareTo is used instead of equals so that 0 and 0.00 both count as zero. Both fees
        // must be present and zero to reach this branch.
        if (wholesaleFee != null && wholesaleFee.compareTo(BigDecimal.ZERO) == 0 &&
            currencyExchangeFee != null && currencyExchangeFee.compareTo(BigDecimal.ZERO) == 0
        ) {
            return resources.getString(StringIds.fx_fee_none)
        }
        // No text is shown when the wholesale fee is missing or zero
        if (wholesaleFee == null || wholesaleFee.compareTo(BigDecimal.ZERO) == 0) {
            return null
        }
        // Example: wholesale 1, exchange 0.5 and currency EUR give the with-exchange text built
        // from EUR and formatPercent(0.5). An exchange fee that is null or zero gives the
        // wholesale-only text with EUR.
        return if (currencyExchangeFee != null && currencyExchangeFee.compareTo(BigDecimal.ZERO) != 0) {
            resources.getString(
                StringIds.fx_fee_with_exchange_fee,
                processingCurrency,
                formatPercent(currencyExchangeFee),
            )
        } else {
            resources.getString(StringIds.fx_fee_wholesale_only, processingCurrency)
        }
    }
}
