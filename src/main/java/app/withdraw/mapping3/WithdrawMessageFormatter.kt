/*
 * Builds localized maintenance messages for withdraw currencies from ISO date strings.
 * formatSummary covers maintenance that starts after the current time, and formatFirstDate covers
 * maintenance that is active now. Both render dates through DateFormatter as numeric date and
 * time, and both return null when no currency qualifies.
 */
package app.withdraw.mapping3

import activityresult.parseIsoCalendar
import android.content.res.Resources
import app.crypto.maintenance.CryptoBalanceWithdrawCurrencyMaintenanceUiModel
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.fxrate.StringIds
import session.Clock
import session.DateFormatter
import session.DateTimePattern
import java.util.Calendar

internal class WithdrawMessageFormatter(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter,
    private val systemClockProvider: Clock
) {

    /**
     * Tickers are deduplicated and joined with commas. The earliest start and latest end are
     * chosen by comparing the raw strings before parsing, so an unparsable end date becomes a null
     * argument.
     */
    fun formatSummary(items: List<CryptoBalanceWithdrawCurrency>): String? {
        return items.mapNotNull { currency ->
            currency.maintenance?.takeIf { maintenance -> isInFuture(maintenance.startDate) }
                ?.let { maintenance -> CryptoBalanceWithdrawCurrencyMaintenanceUiModel(maintenance, currency.ticker) }
        }
            .takeIf { it.isNotEmpty() }
            ?.let {
                resources.getString(
                    StringIds.crypto_withdraw_maintenance_scheduled,
                    it.map { model -> model.currency }
                    .distinct()
                    .joinToString(separator = ", "),
                it.minOf { model -> model.maintenance.startDate }.parseIsoCalendar()?.formatMessageDate(),
                it.maxOf { model -> model.maintenance.endDate }.parseIsoCalendar()?.formatMessageDate()
                )
            }
    }

    /**
     * Takes the first active maintenance whose end date parses, so list order decides, not the
     * earliest date.
     */
    fun formatFirstDate(items: List<CryptoBalanceWithdrawCurrency>): String? {
        return items.mapNotNull { it.maintenance?.takeIf { maintenance -> maintenance.active }?.endDate }
            .mapNotNull { it.parseIsoCalendar() }
            .firstOrNull()?.formatMessageDate()?.let {
                resources.getString(StringIds.crypto_withdraw_maintenance_ongoing, it)
            }
    }

    private fun Calendar.formatMessageDate(): String {
        return localizedDateTimeHelper.formatDate(this, DateTimePattern.NUMERIC_DATE_AND_TIME)
    }

    /**
     * A start date that does not parse counts as not in the future, so that currency is left out
     * of the summary.
     */
    private fun isInFuture(startDate: String): Boolean =
        startDate.parseIsoCalendar()?.timeInMillis?.let { systemClockProvider.getCurrentTimeMillis() < it }
            ?: false
}
