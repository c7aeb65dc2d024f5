/*
 * Builds currency input models in two ways. From a bare currency, it shows a zero balance and
 * always enables the dropdown. From a wallet account, it shows the available funds and enables the
 * dropdown only when the caller reports several accounts.
 */
package currency2

import extensions.formatDecimal as toPlainString
import android.content.res.Resources
import app.currency2.Amount2 as EvraRelData
import app.resources.R
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import wallet.model.WalletAccount

class CurrencyItemMapper(private val res: Resources) {

    fun mapCurrency(currency: Currency): EvraRelData {
        // The hint is zero at the currency's scale; for example, two decimal places gives 0.00.
        val formattedAmount = currency.decimalPlaces.formatZeroAmount()
        val formattedBalance = res.getString(R.string.merchant_format_balance, BigDecimal.ZERO.toPlainString(currency.decimalPlaces))
        val currencyIconRes = CurrencyMapper.getIconResIdForCurrency(currency.id)
        return EvraRelData(
            currencyImage = currencyIconRes,
            currencyText = currency.id,
            showCurrencyDropDown = true,
            balanceText = formattedBalance,
            decimalPlaces = currency.decimalPlaces,
            hint = formattedAmount
        )
    }

    fun mapWalletAccount(walletAccount: WalletAccount, hasMultipleWalletAccounts: Boolean): EvraRelData {
        val currency = walletAccount.currency
        // The balance text uses the account's available amount, while the hint stays zero.
        val formattedAmount = walletAccount.available.toPlainString(currency.decimalPlaces)
        val formattedBalance = res.getString(R.string.merchant_format_balance, formattedAmount)
        val currencyIconRes = CurrencyMapper.getIconResIdForCurrency(currency.id)
        return EvraRelData(
            currencyImage = currencyIconRes,
            currencyText = currency.id,
            showCurrencyDropDown = hasMultipleWalletAccounts,
            balanceText = formattedBalance,
            decimalPlaces = currency.decimalPlaces,
            hint = currency.decimalPlaces.formatZeroAmount()
        )
    }

    /**
     * Zero never needs rounding, so setScale cannot throw here. A negative scale yields exponent
     * notation, e.g. -2 gives 0E+2.
     */
    private fun Int.formatZeroAmount(): String = BigDecimal.ZERO.setScale(this).toString()

}
