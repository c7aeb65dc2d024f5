/*
 * Turns a currency plus a balance into one picker row model, with the currency id serving as both
 * the row name and the icon lookup key.
 */
package app.currency.ui

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.analytics.StringRes2
import app.analytics5.CurrencyPickerUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal

class CurrencyItemMapper(private val resources: Resources) {
    fun toCurrencyItem(currency: Currency, balance: BigDecimal): CurrencyPickerUiModel {
        return CurrencyPickerUiModel(
            name = currency.id,
            currencyImage = CurrencyMapper.getIconResIdForCurrency(currency.id),
            decimalPlaces = currency.decimalPlaces,
            balance = resources.getString(
                StringRes2.balance_format,
                CurrencyFormatter.formatCurrency(balance, currency.id, currency.decimalPlaces)
            )
        )
    }
}
