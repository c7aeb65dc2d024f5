/*
 * Builds balance rows for currencies. An amount is formatted with its currency code and decimal
 * places, then placed inside the balance text resource.
 */
package currency2

import activityresult.formatCurrencyWithCode as toCurrencyString
import android.content.res.Resources
import app.currency2.EvraRel2 as BalanceItem
import app.resources.R
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal
import wallet.model.WalletAccount

class BalanceItemMapper(private val res: Resources) {

    fun createBalanceItem(currency: Currency, availableBalance: BigDecimal): BalanceItem {
        val amount = availableBalance.toCurrencyString(currency.id, currency.decimalPlaces)
        val balance = res.getString(R.string.merchant_format_balance, amount)
        return BalanceItem(currency.id, currency.currencyName, balance)
    }

    fun createBaseCurrencyBalanceItem(
        currency: Currency,
        baseCurrencies: List<WalletAccount>
    ): BalanceItem {
        // When no base account matches the currency, the item carries only id and name, and its
        // balance keeps the constructor default.
        val account = baseCurrencies.find { it.currency == currency }
        return if (account != null) {
            createBalanceItem(currency, account.available)
        } else {
            BalanceItem(
                id = currency.id,
                name = currency.currencyName
            )
        }
    }
}
