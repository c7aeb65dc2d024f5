/*
 * Turns maintenance disclaimer data into an ExchangeRatePeriod state for display: Current, Planned
 * or None. The caller passes separate display-code lists for current and future maintenance. A
 * case is chosen only when both its disclaimer and its code list are non-null, and its
 * epoch-millisecond timestamps are formatted through the injected DateFormatter.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.mapper

import session.DateFormatter
import session.DateTimePattern
import app.exchangerate.ExchangeRatePeriod
import java.util.Calendar
import app.crypto.model.CryptoCurrencyMaintenanceDisclaimers

internal class CryptoCurrencyMaintenanceDisclaimerMapper(
    private val localizedDateTimeHelper: DateFormatter
) {

    fun mapDisclaimers(
        maintenanceDisclaimers: CryptoCurrencyMaintenanceDisclaimers,
        displayCodesForCurrentMaintenance: List<String>?,
        displayCodesForFutureMaintenance: List<String>?
    ): ExchangeRatePeriod = when {
        // Current maintenance wins over future; if current is set but its codes are null,
        // evaluation falls through to the future branch. Codes ["BTC", "ETH"] become "BTC, ETH".
        maintenanceDisclaimers.current != null && displayCodesForCurrentMaintenance != null -> {
            val endTimestamp = formatTimestamp(timestamp = maintenanceDisclaimers.current.endDate)
            val formattedDisplayCodes = displayCodesForCurrentMaintenance.joinToString(separator = ", ")
            ExchangeRatePeriod.Current(
                currencies = formattedDisplayCodes,
                endDate = endTimestamp
            )
        }
        maintenanceDisclaimers.future != null && displayCodesForFutureMaintenance != null -> {
            val startTimestamp = formatTimestamp(maintenanceDisclaimers.future.startDate)
            val endTimestamp = formatTimestamp(maintenanceDisclaimers.future.endDate)
            val formattedDisplayCodes = displayCodesForFutureMaintenance.joinToString(separator = ", ")
            ExchangeRatePeriod.Planned(
                currencies = formattedDisplayCodes,
                endDate = endTimestamp,
                startDate = startTimestamp
            )
        }
        else -> {
            // Reached when neither case has both a disclaimer and a code list, for example when
            // both lists are null.
            ExchangeRatePeriod.None
        }
    }

    /**
     * Wraps the epoch-millisecond value in a Calendar using the device's default time zone and
     * locale, then formats it as a numeric date and time.
     */
    private fun formatTimestamp(timestamp: Long) =
        localizedDateTimeHelper.formatDate(
            Calendar.getInstance().apply { timeInMillis = timestamp },
            DateTimePattern.NUMERIC_DATE_AND_TIME
        )

    companion object
}
