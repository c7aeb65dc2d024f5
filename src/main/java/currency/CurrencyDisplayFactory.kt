/*
 * Turns Currency values into EvraRelModel display items, optionally with a localized
 * available-balance label. buildWithBaseBalance looks for the currency among the wallet accounts
 * and, on a match, passes that account's available amount to formatBalance, which formats it to
 * the currency's decimal places; without a match the item has no balance.
 */
package currency

import android.content.res.Resources
import app.currency.EvraRelModel
import app.res3.StyleIds
import activityresult.CurrencyFormatter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import wallet.model.WalletAccount

class CurrencyDisplayFactory(
    private val res: Resources
) {
    fun toDisplayItem(currency: Currency): EvraRelModel =
        EvraRelModel(
            id = currency.id,
            name = currency.name,
            decimalPlaces = currency.decimalPlaces,
            currencyImage = CurrencyMapper.getIconResIdForCurrency(currency.id)
        )

    fun buildWithBaseBalance(
        currency: Currency,
        baseCurrencies: List<WalletAccount>
    ): EvraRelModel {
        // find returns the first account whose currency equals this one, so if several accounts
        // share a currency, only the first one's balance is shown.
        val currencyItemDisplayed = baseCurrencies.find { it.currency == currency }
        return if (currencyItemDisplayed != null) {
            formatBalance(currency, currencyItemDisplayed.available)
        } else {
            EvraRelModel(
                id = currency.id,
                name = currency.name,
                decimalPlaces = currency.decimalPlaces,
            )
        }
    }

    private fun formatBalance(currency: Currency, availableBalance: BigDecimal): EvraRelModel {
        val balance = CurrencyFormatter.formatCurrency(
            availableBalance,
            currency.id,
            currency.decimalPlaces
        )
        // The formatted amount is passed as the format argument of the label string resource, so
        // the balance text is localized.
        val formattedBalance = res.getString(StyleIds.availableBalanceLabel, balance)
        return EvraRelModel(
            id = currency.id,
            name = currency.name,
            decimalPlaces = currency.decimalPlaces,
            balance = formattedBalance
        )
    }
}
