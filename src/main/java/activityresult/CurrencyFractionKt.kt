package activityresult

import java.util.Currency

/**
 * An unknown ISO 4217 code throws, so 2 is used instead. For example, JPY gives 0 and USD gives 2.
 */
fun getCurrencyFractionDigits(currencyCode: String): Int {
    return try {
        val currency = Currency.getInstance(currencyCode)
        currency
            .defaultFractionDigits

    } catch (e: Exception) {
        2
    }
}

/** The receiver form of [getCurrencyFractionDigits] that the formatters call: `currencyCode.getCurrencyFractionDigits()`. */
@JvmName("getCurrencyFractionDigitsOf")
fun String.getCurrencyFractionDigits(): Int = getCurrencyFractionDigits(this)
