/*
 * The aliases are body properties, so they are filled once per construction and copy() recomputes
 * them. The data class equals, hashCode and toString ignore them.
 */
package evmebex

import com.fenretia.wallet.commons.api.model.Currency
import cryptonetwork.AddressDetails
import java.math.BigDecimal

/**
 * One crypto withdrawal preview as loaded by EvmeBexConfirmationInteractor. The confirmation
 * mapper reads it under its own names, which are views of the same values.
 */
data class CryptoPreviewItem(
    val selectedAccountId: String,
    val requestedAmount: BigDecimal,
    val requestedCurrency: String,
    val address: String?,
    val fee: BigDecimal,
    val feeCurrency: String,
    val totalAmount: BigDecimal,
    val totalCurrency: String,
    val networkName: String,
    val minimumAmount: BigDecimal?,
    val selectedAccountDecimalPlaces: Int,
    val arrivalTimeNumber: Int?,
    val arrivalTimeUnit: String?,
    val rawNetwork: AddressDetails,
    val cryptoCurrency: Currency = Currency(),
    val addressLabel: String? = null,
    val cryptoAmount: BigDecimal = BigDecimal.ZERO,
    val rate: BigDecimal = BigDecimal.ZERO,
    val gasQuote: BigDecimal? = null,
    val isValidated: Boolean = true,
) {
    val cryptoAddress: String? = address
    val fiatAmount: BigDecimal = requestedAmount
    /**
     * Takes totalCurrency, not requestedCurrency. For example, a total in EUR makes fiatCurrency
     * EUR whatever the requested currency is.
     */
    val fiatCurrency: String = totalCurrency
    /**
     * Despite its name this is the account's decimal places as an Int, e.g. 2 for a two-decimal
     * account.
     */
    val exchangeRateCurrency: Int = selectedAccountDecimalPlaces
    /**
     * The fee is exposed as the revenue amount.
     */
    val revenueAmount: BigDecimal = fee
    val totalOrderAmount: BigDecimal = totalAmount
    val arrivalTime: Int? = arrivalTimeNumber
    val arrivalTimeGranularity: String? = arrivalTimeUnit
}
