/*
 * Turns a crypto withdrawal preview into a configuration and then into the display strings for the
 * confirmation screen. First, toConfiguration copies the preview fields and adds the custodian id.
 * Then toUi formats that configuration together with the crypto currency and mining fee supplied
 * by the caller. Amounts go through formatAmount or formatFiatAmount, fee-free and arrival texts
 * come from Android string resources, and the address is shortened inside the disclaimer text.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.crypto.mapper

import android.content.res.Resources
import com.fenretia.wallet.commons.api.model.Currency
import evmebex.ArrivalTimeLabel
import evmebex.CryptoPreviewItem
import evmebex.EvmeBexConfiguration
import evmebex.EvmeBexPreview
import java.math.BigDecimal
import app.util.formatAmount
import withdrawcommon.formatFiatAmount
import withdrawresources.WithdrawStrings

class EvmeBexConfirmationUiMapper(private val resources: Resources) {
    /**
     * Returns null when the preview carries no crypto address, so callers get a nullable
     * configuration. The null check is what lets the address go into the configuration's non-null
     * cryptoAddress, which toUi later masks.
     */
    fun toConfiguration(
        previewData: CryptoPreviewItem,
        custodianId: String?,
    ) = if (previewData.cryptoAddress != null) {
        EvmeBexConfiguration(
            cryptoCurrency = previewData.cryptoCurrency,
            fiatAmount = previewData.fiatAmount,
            cryptoAddress = previewData.cryptoAddress,
            addressLabel = previewData.addressLabel,
            cryptoAmount = previewData.cryptoAmount,
            rate = previewData.rate,
            revenueAmount = previewData.revenueAmount,
            exchangeRateCurrency = previewData.exchangeRateCurrency,
            fiatCurrency = previewData.fiatCurrency,
            arrivalTime = previewData.arrivalTime,
            arrivalTimeGranularity = previewData.arrivalTimeGranularity,
            gasQuote = previewData.gasQuote,
            totalOrderAmount = previewData.totalOrderAmount,
            isValidated = previewData.isValidated,
            custodianId = custodianId,
        )
    } else {
        null
    }

    /**
     * The crypto amount uses the currency's decimal places. The mining fee is formatted with
     * trailing zeros stripped, so 0.000210 is passed as 0.00021. accountCurrencyCost shows
     * totalOrderAmount negated, while feeCurrency shows totalOrderAmount plus revenueAmount. The
     * rate reads as the crypto code, a no-break space and "1 =", followed by the fiat-formatted
     * rate.
     */
    fun toUi(
        configuration: EvmeBexConfiguration,
        cryptoCurrency: Currency,
        miningFee: BigDecimal,
    ) = EvmeBexPreview(
        amount = formatAmount(
            configuration.cryptoAmount,
            cryptoCurrency.code,
            cryptoCurrency.decimalPlaces,
        ),
        address = configuration.cryptoAddress,
        label = configuration.addressLabel,
        networkCost = formatAmount(
            miningFee.stripTrailingZeros(),
            cryptoCurrency.code,
        ),
        accountCurrencyCost = formatAmount(
            configuration.totalOrderAmount.negate(),
            configuration.fiatCurrency,
            configuration.exchangeRateCurrency,
        ),
        cost = formatFiatAmount(configuration.fiatAmount),
        feeCurrencyCost = if (configuration.revenueAmount.stripTrailingZeros() == BigDecimal.ZERO) {
            // BigDecimal equals also compares scale, which is why revenueAmount is stripped before
            // the comparison with ZERO. A zero revenue shows the fee-free string instead of an
            // amount.
            resources.getString(WithdrawStrings.crypto_withdraw_fee_free)
        } else {
            // A non-zero revenue is formatted like the other fiat amounts here, with fiatCurrency
            // and exchangeRateCurrency.
            formatAmount(
                configuration.revenueAmount,
                configuration.fiatCurrency,
                configuration.exchangeRateCurrency,
            )
        },
        rate = "${cryptoCurrency.code}\u00A01 = ${formatAmount(
            configuration.rate,
            configuration.fiatCurrency,
            configuration.exchangeRateCurrency,
        )}",
        feeCurrency = formatAmount(
            configuration.totalOrderAmount.add(configuration.revenueAmount),
            configuration.fiatCurrency,
            configuration.exchangeRateCurrency,
        ),
        isValid = configuration.isValidated,
        arrivalTime = arrivalLabel(configuration.arrivalTime, configuration.arrivalTimeGranularity),
        cryptoDisclaimerInfo = resources.getString(
            WithdrawStrings.crypto_withdraw_disclaimer,
            configuration.cryptoAddress.maskAddress(),
        ),
        exchangeRateCurrency = configuration.cryptoCurrency.name,
    )

    // Granularity "H" means hours and "M" minutes; anything else has no known arrival time.
    private fun arrivalLabel(arrivalTime: Int?, granularity: String?): ArrivalTimeLabel {
        // The hours and minutes cases share the tooltip title and body and differ only in the
        // label resource, which receives arrivalTime as its format argument. Any other
        // granularity, null included, uses the unknown-time strings and ignores arrivalTime.
        return when (granularity) {
            "H" -> ArrivalTimeLabel(
                label = resources.getString(WithdrawStrings.crypto_arrival_time_hours, arrivalTime),
                tooltipTitle = WithdrawStrings.crypto_arrival_time_tooltip_title,
                tooltipBody = WithdrawStrings.crypto_arrival_time_tooltip_body,
            )

            "M" -> ArrivalTimeLabel(
                label = resources.getString(WithdrawStrings.crypto_arrival_time_minutes, arrivalTime),
                tooltipTitle = WithdrawStrings.crypto_arrival_time_tooltip_title,
                tooltipBody = WithdrawStrings.crypto_arrival_time_tooltip_body,
            )

            else -> ArrivalTimeLabel(
                label = resources.getString(WithdrawStrings.crypto_arrival_time_unknown),
                tooltipTitle = WithdrawStrings.crypto_arrival_time_unknown,
                tooltipBody = WithdrawStrings.crypto_arrival_time_unknown_tooltip_body,
            )
        }
    }

    // Keeps the start and the end of the address with an ellipsis in between.
    private fun String.maskAddress(): String = buildString {
        // Keeps the first 6 and the last 4 characters, so "0x1234567890abcdef" becomes
        // "0x1234…cdef". take and takeLast do not throw on short input, so an address under 10
        // characters repeats characters in both parts, for example "abcdefgh" becomes
        // "abcdef…efgh".
        append(take(ADDRESS_PREFIX_LENGTH))
        append("…")
        append(takeLast(ADDRESS_SUFFIX_LENGTH))
    }

    /**
     * Lengths used by maskAddress for the visible start and end of an address.
     */
    companion object {
        private const val ADDRESS_PREFIX_LENGTH = 6
        private const val ADDRESS_SUFFIX_LENGTH = 4
    }
}
