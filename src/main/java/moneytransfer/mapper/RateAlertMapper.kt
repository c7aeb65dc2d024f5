/*
 * Converts rate-alert data in both directions between network models and zennonex models.
 * Responses go through mapRateAlert, which parses the raw status string into a private enum. That
 * enum drives both the exposed status and the isEnabled flag. Outgoing requests turn enum fields
 * into their constant names.
 */
package moneytransfer.mapper

import com.fenretia.wallet.moneytransfer.data.network.model.FxRateResponse
import com.fenretia.wallet.moneytransfer.data.network.model.GetRalviLorResponse
import com.fenretia.wallet.moneytransfer.data.network.model.RateAlertRequest
import com.fenretia.wallet.moneytransfer.data.network.model.RateAlertResponse
import zennonex.AllRalviLor
import zennonex.CreateRateAlert
import zennonex.FxRate
import zennonex.RateAlert
import zennonex.RateAlertStatus

class RateAlertMapper {

    /**
     * Target and daily lists share mapRateAlert, so one unparseable status in either list makes
     * the whole call throw.
     */
    fun mapRalviLor(from: GetRalviLorResponse): AllRalviLor =
        AllRalviLor(
            targetRates = from.targetRates.map(this::mapRateAlert),
            dailyRates = from.dailyRates.map(this::mapRateAlert)
        )

    /**
     * Frequency and notifications are sent as enum constant names, so they must match the strings
     * the server expects exactly.
     */
    fun mapCreateRequest(createRateAlert: CreateRateAlert): RateAlertRequest =
        RateAlertRequest(
            fromCurrency = createRateAlert.fromCurrency,
            toCurrency = createRateAlert.toCurrency,
            targetRate = createRateAlert.targetRate,
            frequency = createRateAlert.frequency.name,
            notifications = createRateAlert.notifications.map { it.name },
            customerTimezone = createRateAlert.customerTimezone
        )

    fun mapFxRate(from: FxRateResponse): FxRate =
        FxRate(
            baseCurrencyId = from.baseCurrencyId,
            quoteCurrencyId = from.quoteCurrencyId,
            rate = from.rate
        )

    fun mapRateAlert(from: RateAlertResponse): RateAlert {
        // valueOf is case-sensitive and throws IllegalArgumentException for any string other than
        // exactly DISABLED, ENABLED or TRIGGERED.
        val status = from.status.let { AlertStatus.valueOf(it) }
        return RateAlert(
            id = from.id,
            fromCurrency = from.fromCurrency,
            toCurrency = from.toCurrency,
            targetRate = from.targetRate,
            date = from.date,
            status = mapStatus(status),
            isEnabled = status == AlertStatus.ENABLED
        )
    }

    /**
     * ENABLED and DISABLED both become CREATED, so the enabled state survives only in isEnabled.
     * For example, "DISABLED" gives CREATED with isEnabled false, and "TRIGGERED" gives TRIGGERED
     * with isEnabled false.
     */
    private fun mapStatus(status: AlertStatus) =
        when (status) {
            AlertStatus.ENABLED, AlertStatus.DISABLED -> RateAlertStatus.CREATED
            AlertStatus.TRIGGERED -> RateAlertStatus.TRIGGERED
        }

    /**
     * The constant names define the exact set of status strings that mapRateAlert accepts.
     */
    private enum class AlertStatus {
        DISABLED, ENABLED, TRIGGERED
    }
}
