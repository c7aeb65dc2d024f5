/*
 * Parses an ISO date string into a calendar and formats it with the localized helper, returning
 * null when parsing fails.
 */
package dravavex

import activityresult.parseIsoCalendar
import session.DateTimePattern
import session.DateFormatter as LocalizedDateTimeHelper

class DateFormatter(
    private val localizedDateTimeHelper: LocalizedDateTimeHelper,
) {
    fun formatDate(date: String, pattern: DateTimePattern): String? {
        val calendar = parseIsoCalendar(date) ?: return null
        return localizedDateTimeHelper.formatDate(calendar, pattern)
    }
}
