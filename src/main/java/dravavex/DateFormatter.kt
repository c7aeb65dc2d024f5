package dravavex

import activityresult.parseIsoCalendar
import session.DateTimePattern
import session.LocalizedDateTimeHelper

class DateFormatter(
    private val localizedDateTimeHelper: LocalizedDateTimeHelper,
) {
    /**
     * Returns null when parseIsoCalendar cannot read the date string.
     */
    fun formatDate(date: String, pattern: DateTimePattern): String? {
        val calendar = date.parseIsoCalendar() ?: return null
        return localizedDateTimeHelper.formatDate(calendar, pattern)
    }
}
