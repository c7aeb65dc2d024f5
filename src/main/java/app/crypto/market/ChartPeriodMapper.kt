/*
 * Maps the id of a selected chart period button to its ChartPeriod, with one button for each
 * period from an hour to five years.
 */
package app.crypto.market

import androidx.annotation.IdRes
import app.crypto.repository.ChartPeriod
import app.fxrate.ViewIds

class ChartPeriodMapper {
    /**
     * Any id other than the six period buttons throws IllegalArgumentException, so callers must
     * pass only those buttons' ids.
     */
    fun toChartPeriod(@IdRes buttonId: Int): ChartPeriod {
        return when (buttonId) {
            ViewIds.hourPeriodButton -> ChartPeriod.HOUR
            ViewIds.dayPeriodButton -> ChartPeriod.DAY
            ViewIds.weekPeriodButton -> ChartPeriod.WEEK
            ViewIds.monthPeriodButton -> ChartPeriod.MONTH
            ViewIds.yearPeriodButton -> ChartPeriod.YEAR
            ViewIds.fiveYearsPeriodButton -> ChartPeriod.FIVE_YEARS
            else -> throw IllegalArgumentException("Button id doesn't match any chart period.")
        }
    }
}
