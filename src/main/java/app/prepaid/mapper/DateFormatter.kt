/*
 * Turns a Calendar into two-digit day, full month name and four-digit year text in the device's
 * default locale.
 */
package app.prepaid.mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    fun format(calendar: Calendar): String {
        val format = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        return format.format(calendar.time)
    }
}
