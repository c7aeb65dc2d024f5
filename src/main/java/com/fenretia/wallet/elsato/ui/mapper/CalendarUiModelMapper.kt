/*
 * Builds calendar entries from dashboard views. An entry is selected when its date is the same day
 * as the given calendar, which defaults to now, and active when it carries match info or a league.
 */
package com.fenretia.wallet.elsato.ui.mapper

import calendarui.CalendarUiModel
import sportsmodel.DashboardViews
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarUiModelMapper {

    fun toUiModel(dashboardViews: DashboardViews, calendar: Calendar = Calendar.getInstance()): CalendarUiModel =
        CalendarUiModel(
            date = dashboardViews.date,
            title = dashboardViews.title,
            isSelected = dashboardViews.date.isSameDay(calendar),
            isActive = dashboardViews.matchInfo != null || dashboardViews.league != null
        )

    /**
     * Parses the receiver as yyyy-MM-dd, then formats both it and the calendar time with that
     * pattern, so only the day is compared and the time of day is ignored. A string that cannot be
     * parsed makes parse throw ParseException.
     */
    private fun String.isSameDay(calendar: Calendar): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedDate = formatter.parse(this)
        return formattedDate?.let { formatter.format(it) } == formatter.format(calendar.time)
    }
}
