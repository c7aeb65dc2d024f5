/*
 * Maps wallet accounts to balance display models, one per account in input order, keyed by
 * currency code. The available amount is formatted for the given locale, while currency name and
 * icon are looked up by code, with the context used only for the name.
 */
package account.currency

import activityresult.formatCurrency
import activityresult.getDecimalSeparator2
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import wallet.model.WalletAccount

class AccountItemMapper(
    private val context: android.content.Context
) {

    /**
     * An empty list gives an empty list. The locale falls back to the device default and sets both
     * the amount format and the decimal separator.
     */
    fun toAccountItems(accounts: List<WalletAccount>, locale: java.util.Locale = java.util.Locale.getDefault()): List<BalanceViewUiModel> {
        return accounts.map { account ->
            BalanceViewUiModel(
                id = account.currency.code,
                text = account.available.formatCurrency(account.currency.code, locale = locale),
                decimalSeparator = getDecimalSeparator2(locale),
                currencyName = getCurrencyName(account.currency.code),
                currencyIcon = getCurrencyIconResId(account.currency.code)
            )
        }
    }

    private fun getCurrencyIconResId(currency: String) =
        CurrencyMapper.getIconResIdForCurrency(currency)

    private fun getCurrencyName(currency: String) =
        CurrencyNameMapper.getCurrencyNameByCode(context, currency)
}
