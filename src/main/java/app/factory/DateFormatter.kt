package app.factory

import androidx.annotation.VisibleForTesting
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats dates for display and server communication using the device locale by default.
 *
 * The locale is requested from [provideDeviceLocale] each time a format is created.
 */
class DateFormatter @VisibleForTesting constructor(
        private val provideDeviceLocale: () -> Locale
) {
    constructor() : this({ Locale.getDefault() })

    /**
     * A null value yields null rather than a formatted string.
     */
    private fun formatCalendar(format: SimpleDateFormat, value: Calendar?): String? =
        value?.let { format.format(it.time) }

    /**
     * A new DateFormat is made on every call, so each call uses the current locale and no
     * non-thread-safe instance is shared.
     */
    private fun createDateFormat(): DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, provideDeviceLocale())

    /**
     * Formats a [Calendar]'s date using [serverFormat] and the device locale.
     * Returns `null` when [serverFormat] or [value] is `null`.
     */
    fun formatCalendarWithPattern(serverFormat: String?, value: Calendar?): String? =
        serverFormat?.let { formatCalendar(SimpleDateFormat(it, provideDeviceLocale()), value) }

    /**
     * Reformats a raw server date string to the locale's medium date pattern.
     * Returns [serverDate] unchanged when parsing fails.
     */
    fun reformatServerDate(serverDate: String, serverFormat: String): String {
        // Text fields in serverFormat, such as month names, are matched in the device language,
        // not a fixed locale.
        val parser = SimpleDateFormat(serverFormat, provideDeviceLocale())
        val date: Date = try {
            // Any parse failure, whether a null result or an exception, hands back the raw input
            // unchanged.
            parser.parse(serverDate) ?: return serverDate
        } catch (e: Exception) {
            return serverDate
        }
        return createDateFormat().format(date)
    }

    /**
     * Formats a [Calendar]'s date using the locale's medium date pattern.
     */
    fun formatDisplayDate(calendar: Calendar): String =
        createDateFormat().format(calendar.time)
}
