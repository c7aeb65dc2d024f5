/*
 * Builds the exchange network request from a domain CreateRateAlert, renaming the from/to
 * currencies to base/quote.
 */
package exchange.alert.mapping

import com.fenretia.wallet.exchange.data.network.model.ExchangeCreateAlertRequest
import zennonex.CreateRateAlert

class CreateRateAlertMapper {
    fun map(createRateAlert: CreateRateAlert): ExchangeCreateAlertRequest {
        // Frequency and notifications are sent as enum constant names, so renaming a constant
        // changes the request.
        return ExchangeCreateAlertRequest(
            baseCurrency = createRateAlert.fromCurrency,
            quoteCurrency = createRateAlert.toCurrency,
            targetRate = createRateAlert.targetRate,
            frequency = createRateAlert.frequency.name,
            notifications = createRateAlert.notifications.map { it.name },
            customerTimezone = createRateAlert.customerTimezone,
        )
    }
}
