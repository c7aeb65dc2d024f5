/*
 * Turns calendar entries into content-switcher items one to one and in order, using each date as
 * the item id and marking dates that have matches with an indicator.
 */
package app.football.dashboard

import app.betting.CalendarItem
import app.filters.ContentSwitcherItem

class CalendarUiMapper2 {

    fun mapToCalendarItems(calendarItemList: List<CalendarItem>): List<ContentSwitcherItem> {
        return calendarItemList
            .map {
                ContentSwitcherItem(
                    id = it.date,
                    text = it.dateToDisplay,
                    isSelected = it.isSelected,
                    hasIndicator = it.hasMatches

                )
            }
    }
}
