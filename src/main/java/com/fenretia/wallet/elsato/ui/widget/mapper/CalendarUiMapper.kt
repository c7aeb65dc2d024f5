/*
 * Maps a DashboardView to a date tab. The tab is selected when its date falls on the same day as
 * the injected Calendar, and it gets an indicator when either match is present.
 */
package com.fenretia.wallet.elsato.ui.widget.mapper

import app.betting.DashboardView
import app.filters.ContentSwitcherItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarUiMapper(private val calendar: Calendar) {

    private fun isSameDay(
        date: String,
        calendar: Calendar
    ): Boolean {
        // Both values are formatted as yyyy-MM-dd, so the time of day is ignored. A string that
        // cannot be parsed makes parse throw ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val selectedDate = format.parse(date)
        // calendar.time is read on every call, so later changes to the shared Calendar affect
        // later mappings.
        val today = calendar.time
        return selectedDate?.let { format.format(selectedDate) == format.format(today) } ?: false
    }

    fun toUiModel(dashboardView: DashboardView) =
        ContentSwitcherItem(
            id = dashboardView.date,
            text = dashboardView.displayDate,
            isSelected = isSameDay(
                dashboardView.date,
                calendar
            ),
            hasIndicator = dashboardView.matchOne != null || dashboardView.matchTwo != null
        )

    companion object
}
