/*
 * Holds a currency and an optional precision; a null precision means the currency's decimal
 * places.
 */
package limitorder

import com.fenretia.wallet.commons.api.model.Currency

data class CurrencyWithPrecision(
    val currency: Currency,
    private val precision: Int? = null
) {
    val precisionOrDefault: Int get() = precision ?: currency.decimalPlaces
}
