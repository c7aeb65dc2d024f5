/*
 * Builds list-item UI models for crypto price triggers. For each trigger, map looks up the base
 * and quote currencies in the given currency list and falls back to the raw codes when there is no
 * match. It then calls the private helpers for the icon, the description, the date text and the
 * styling. Only the base currency's maintenance state sets the alpha, the text color and the final
 * flag.
 */
package app.crypto

import activityresult.CurrencyFormatter
import activityresult.formatShortDate
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.crypto2.CryptoTriggerUiModel
import app.fxrate.StringIds
import app.model4.Position
import app.resources2.ColorResources
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoTriggerResponse
import com.fenretia.wallet.gui.utils.CurrencyMapper

class CryptoTriggerMapper(private val context: Context) {

    /**
     * Used only for ALERT triggers. Any sign other than ABOVE gets the below wording.
     */
    private fun getAlertDescription(
        trigger: CryptoTriggerResponse,
        baseCurrencyDisplayCode: String,
        rate: String,
    ): String =
        if (trigger.sign == Position.ABOVE) {
            context.getString(StringIds.trigger_alert_above, baseCurrencyDisplayCode, rate)
        } else {
            context.getString(StringIds.trigger_alert_below, baseCurrencyDisplayCode, rate)
        }

    // Items of currencies in maintenance are dimmed
    private fun getAlpha(isInMaintenance: Boolean): Float = if (isInMaintenance) 0.38f else 1.0f

    /**
     * Once the trigger has a triggered date, that date is shown. Otherwise the creation date is
     * shown.
     */
    private fun getDateText(cryptoTrigger: CryptoTriggerResponse): String {
        val triggeredDate = cryptoTrigger.triggeredDate
        if (triggeredDate != null) {
            return context.getString(StringIds.trigger_triggered_on, formatShortDate(triggeredDate.time))
        }
        return context.getString(StringIds.trigger_created_on, formatShortDate(cryptoTrigger.createdDate.time))
    }

    @DrawableRes
    private fun getIconRes(currencyCode: String): Int = CurrencyMapper.getIconResIdForCurrency(currencyCode)

    private fun getDescription(
        trigger: CryptoTriggerResponse,
        baseCurrencyDisplayCode: String,
        quoteCurrencyDisplayCode: String,
    ): String {
        // A missing amount or rate becomes an empty string instead of null, so the string
        // templates still receive every argument. The rate is formatted with the trigger's own
        // rateScale.
        val amount = trigger.cryptoAmount?.let { CurrencyFormatter.formatCurrencyWithCode(it, baseCurrencyDisplayCode) } ?: ""
        val rate = trigger.rate?.let {
            CurrencyFormatter.formatCurrencyWithCode(it, quoteCurrencyDisplayCode, trigger.rateScale)
        } ?: ""
        // An action string that matches none of the three branches gives an empty description
        // instead of throwing.
        return when (trigger.action) {
            "ALERT" -> getAlertDescription(trigger, baseCurrencyDisplayCode, rate)
            "SELL" -> context.getString(StringIds.trigger_sell_description, amount, rate)
            "BUY" -> context.getString(StringIds.trigger_buy_description, amount, rate)
            else -> ""
        }
    }

    @AttrRes
    private fun getTextColorAttr(isInMaintenance: Boolean): Int =
        if (isInMaintenance) ColorResources.colorMaintenance else ColorResources.colorDefault

    /**
     * The output keeps the order of the input triggers. Each lookup scans the currency list, and
     * if codes repeat, the first currency with a matching code wins.
     */
    fun map(
        cryptoTriggers: List<CryptoTriggerResponse>,
        cryptoCurrencies: List<Currency>,
    ): List<CryptoTriggerUiModel> =
        cryptoTriggers.map { response ->
            val baseCurrency = cryptoCurrencies.firstOrNull { response.baseCurrency == it.code }
            // A base currency that is not found in the list counts as not in maintenance, and its
            // raw code is shown.
            val isInMaintenance = baseCurrency?.isInMaintenance ?: false
            val baseCurrencyDisplayCode = baseCurrency?.displayCode ?: response.baseCurrency
            val quoteCurrency = cryptoCurrencies.firstOrNull { response.quoteCurrency == it.code }
            val quoteCurrencyDisplayCode = quoteCurrency?.displayCode ?: response.quoteCurrency
            // The last argument is the opposite of maintenance. For example, a base currency in
            // maintenance gives alpha 0.38, the maintenance color attribute and false.
            CryptoTriggerUiModel(
                response.id,
                getIconRes(response.baseCurrency),
                getDescription(response, baseCurrencyDisplayCode, quoteCurrencyDisplayCode),
                getDateText(response),
                response.active,
                getAlpha(isInMaintenance),
                getTextColorAttr(isInMaintenance),
                !isInMaintenance,
            )
        }
}
