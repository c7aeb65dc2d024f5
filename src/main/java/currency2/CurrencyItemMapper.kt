package currency2

import activityresult.toPlainString
import android.content.res.Resources
import app.currency2.EvraRelData
import app.resources.R
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import wallet.model.WalletAccount

class CurrencyItemMapper(private val res: Resources) {

    /**
     * hasMultipleAccounts is always true here, and both amount strings are zero.
     */
    fun createZeroCurrencyItem(currency: Currency): EvraRelData {
        // A currency with 2 decimal places gives "0.00".
        val formattedAmount = currency.decimalPlaces.formatZeroAmount()
        val formattedBalance = res.getString(R.string.merchant_format_balance, BigDecimal.ZERO.toPlainString(currency.decimalPlaces))
        val currencyIconRes = CurrencyMapper.getIconResIdForCurrency(currency.id)
        return EvraRelData(
            icon = currencyIconRes,
            currencyCode = currency.id,
            hasMultipleAccounts = true,
            formattedInternalBalance = formattedBalance,
            decimalPlaces = currency.decimalPlaces,
            formattedAmount = formattedAmount
        )
    }

    fun createWalletAccountItem(walletAccount: WalletAccount, hasMultipleWalletAccounts: Boolean): EvraRelData {
        val currency = walletAccount.currency
        val formattedAmount = walletAccount.available.toPlainString(currency.decimalPlaces)
        val formattedBalance = res.getString(R.string.merchant_format_balance, formattedAmount)
        val currencyIconRes = CurrencyMapper.getIconResIdForCurrency(currency.id)
        return EvraRelData(
            icon = currencyIconRes,
            currencyCode = currency.id,
            hasMultipleAccounts = hasMultipleWalletAccounts,
            formattedInternalBalance = formattedBalance,
            decimalPlaces = currency.decimalPlaces,
            formattedAmount = currency.decimalPlaces.formatZeroAmount()
        )
    }

    /**
     * Zero never needs rounding, so setScale cannot throw here; scale 3 gives "0.000".
     */
    private fun Int.formatZeroAmount(): String = BigDecimal.ZERO.setScale(this).toString()

}
