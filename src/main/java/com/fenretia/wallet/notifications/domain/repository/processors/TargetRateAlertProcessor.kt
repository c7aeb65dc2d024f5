/*
 * Turns a string map into params for an exchange-rate alert, then turns those params into
 * notification text and an event name. extractParams reads the reached rate and the currency pair,
 * and buildNotification takes the params object it returns. The rate is shown formatted with the
 * quote currency code, next to the base currency.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import activityresult.CurrencyFormatter
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.TargetRateAlertParams

public class TargetRateAlertProcessor(
    private val resources: Resources,
) : NotificationParserDomain<TargetRateAlertParams> {

    /**
     * The base currency is passed unformatted as the first argument. The second argument is the
     * target rate, formatted with the quote currency's code. For example, base EUR, rate 1.08 and
     * quote USD put EUR first and 1.08 formatted with USD second.
     */
    override fun buildNotification(params: TargetRateAlertParams): NotificationDetails = NotificationDetails(
        text = resources.getString(ResourceIds.targetRateAlertText, params.baseCurrency, CurrencyFormatter.formatCurrencyWithCode(params.targetRate, params.quoteCurrency)),
        eventName = "${resources.getString(ResourceIds.targetRateAlertTitle)} \ud83d\udcb8",
    )

    /**
     * The result is null if either currency is missing. It is also null if the rate key is missing
     * or does not parse as a BigDecimal.
     */
    override fun extractParams(data: Map<String, String>): TargetRateAlertParams? { return TargetRateAlertParams(
        targetRate = data["EXCHANGE_REACHED_TARGET_RATE"]?.toBigDecimalOrNull() ?: return null,
        baseCurrency = data["EXCHANGE_BASE_CURRENCY"] ?: return null,
        quoteCurrency = data["EXCHANGE_QUOTE_CURRENCY"] ?: return null,
    ) }
}
