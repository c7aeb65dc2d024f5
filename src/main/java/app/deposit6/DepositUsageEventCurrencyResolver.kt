/*
 * Maps a currency code, case-insensitively, to its Currency enum constant, or null for null or
 * unknown codes.
 */
package app.deposit6

import com.fenretia.wallet.business.events.model.Currency
import java.util.Locale

class DepositUsageEventCurrencyResolver {
    fun resolveCurrency(currencyCode: String?): Currency? {
        return currencyCode?.let {
            Currency.values().firstOrNull { it.name == currencyCode.uppercase(Locale.ROOT) }
        }
    }
}
