/*
 * Formats a calendar's time by turning the pattern's skeleton into a best-fit pattern, then
 * formatting with SimpleDateFormat in the given locale.
 */
package app.core

import session.DateFormatter
import session.DateTimePattern
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LocalizedDateFormatter(
    private val dateFormatHelper: DateFormatHelper
) : DateFormatter {

    override fun formatDate(
        calendar: Calendar,
        dateTimePattern: DateTimePattern,
        locale: Locale
    ): String {

        // On 12-hour devices the 24-hour hour-minute part becomes 12-hour with AM/PM, so "yMMMdHm"
        // becomes "yMMMdhhmma".
        val skeletonDateTime = if (!dateFormatHelper.is24HourFormat())
            dateTimePattern.skeleton.replace("Hm", "hhmma")
        else
            dateTimePattern.skeleton

        // The best pattern is picked for the default locale, not the locale passed in.
        val datePattern = dateFormatHelper.getBestDateTimePattern2(skeletonDateTime)

        return SimpleDateFormat(datePattern, locale).format(calendar.time)
    }
}
