/*
 * Builds user-facing maintenance messages for a withdrawal screen from coin-network items.
 * formatLatestDate uses active maintenances, and buildSummary uses planned ones. Both turn
 * second-based timestamps into numeric date-and-time text through formatDate, then fill a string
 * resource with it. Each returns null when no maintenance qualifies.
 */
package withdraw.preview2

import android.content.res.Resources
import app.crypto.maintenance.CoinNetworkMaintenanceUiModel
import app.crypto.withdraw.WithdrawItem.CoinNetworkUiModel
import app.crypto3.CurrencyMaintenance
import app.fxrate.StringIds
import java.util.Calendar
import session.DateFormatter
import session.DateTimePattern

class WithdrawSummaryFormatter(
    private val resources: Resources,
    private val localizedDateTimeHelper: DateFormatter,
) {

    /**
     * Reports only the furthest end time among active maintenances, not one line per network.
     */
    fun formatLatestDate(items: List<CoinNetworkUiModel>): String? {
        val dates = collectDates(items)
        if (dates.isEmpty()) {
            return null
        }
        // Non-empty is guaranteed by the check above, so maxOf cannot throw here.
        val latestTimestamp = dates.maxOf { it.endDate }
        return resources.getString(
            StringIds.activeMaintenanceMessage,
            formatDate(latestTimestamp)
        )
    }

    fun buildSummary(items: List<CoinNetworkUiModel>): String? {
        // Keeps items whose maintenance has isPlanned exactly true, so a null flag counts as not
        // planned.
        val validMaintenances = items
            .mapNotNull { item ->
                item.maintenance?.takeIf { maintenance -> maintenance.isPlanned == true }
                    ?.let { maintenance ->
                        CoinNetworkMaintenanceUiModel(
                            currency = item.coinDisplayCode,
                            network = item.networkName,
                            maintenance = maintenance
                        )
                    }
            }

        if (validMaintenances.isEmpty()) {
            return null
        }

        // Spans the earliest start to the latest end across all networks, so the range can cover
        // gaps between separate windows.
        val minStartTimestamp = validMaintenances.minOf { it.maintenance.startDate }
        val maxEndTimestamp = validMaintenances.maxOf { it.maintenance.endDate }

        val formattedStartDate = formatDate(minStartTimestamp)
        val formattedEndDate = formatDate(maxEndTimestamp)

        // distinct keeps first-seen order, so a currency shared by several networks appears once.
        val currencies = validMaintenances
            .map { it.currency }
            .distinct()
            .joinToString(", ")

        val networks = validMaintenances
            .map { it.network }
            .distinct()
            .joinToString(", ")

        return resources.getString(
            StringIds.plannedMaintenanceMessage,
            formattedStartDate, formattedEndDate, currencies, networks
        )
    }

    // The timestamp is given in seconds
    private fun formatDate(dateUnixFormat: Long): String {
        val dateCalendar = Calendar.getInstance()
        // Converts seconds to the milliseconds Calendar expects; for example, 90 becomes 90000,
        // and Calendar.getInstance uses the default time zone.
        dateCalendar.timeInMillis = dateUnixFormat * 1000
        return localizedDateTimeHelper.formatDate(dateCalendar, DateTimePattern.NUMERIC_DATE_AND_TIME)
    }

    /**
     * Returns the maintenances whose isActive is true and skips items with no maintenance.
     */
    fun collectDates(items: List<CoinNetworkUiModel>): List<CurrencyMaintenance> {
        return items.mapNotNull { it.maintenance }
            .filter { it.isActive }
    }
}
