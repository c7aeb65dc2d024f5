package app.factory

import java.util.Currency
import java.util.Locale

/**
 * Formats a three-letter ISO 4217 currency code into a localized, human-readable name.
 */
class CurrencyNameFormatter {

    /**
     * Resolves [key] to a display name using [locale].
     * Falls back to [key] unchanged if the code is not recognized by the JVM.
     */
    fun getCurrencyDisplayName(
            key: String,
            locale: Locale = Locale.getDefault()
    ): String {
        return try {
            // Unknown codes make getInstance throw IllegalArgumentException, caught below. The
            // `!!` assumes getDisplayName never returns null.
            Currency.getInstance(key).getDisplayName(locale)!!
        } catch (e: IllegalArgumentException) {
            key
        }
    }
}
