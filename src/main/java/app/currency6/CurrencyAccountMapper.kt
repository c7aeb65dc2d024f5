/*
 * Turns wallet accounts into balance view UI models, one per account in input order. The amount
 * text and decimal separator follow the given locale, which defaults to the device default. The
 * currency name is resolved through the Context, and the icon resource comes from the currency
 * mapper.
 */
package app.currency6

import activityresult.CurrencyFormatter
import android.content.Context
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import wallet.model.WalletAccount
import java.util.Locale

class CurrencyAccountMapper(
    private val context: Context
) {

    private fun getCurrencyIconResId(currencyCode: String): Int =
        CurrencyMapper.getIconResIdForCurrency(currencyCode)

    private fun getCurrencyName(currencyCode: String): String =
        CurrencyNameMapper.getCurrencyNameByCode(context, currencyCode)

    fun mapAccounts(
        accounts: List<WalletAccount>,
        locale: Locale = Locale.getDefault()
    ): List<BalanceViewUiModel> {
        // Every field is keyed by the account's currency code, so two accounts in the same
        // currency yield models with equal ids. The separator depends only on the locale, so it is
        // identical for every model in one call.
        return accounts.map { account ->
            BalanceViewUiModel(
                id = account.currency.code,
                text = CurrencyFormatter.formatCurrency(
                    amount = account.available,
                    currency = account.currency.code,
                    locale = locale
                ),
                decimalSeparator = CurrencyFormatter.getDecimalSeparator2(locale),
                currencyName = getCurrencyName(account.currency.code),
                currencyIcon = getCurrencyIconResId(account.currency.code)
            )
        }
    }
}
