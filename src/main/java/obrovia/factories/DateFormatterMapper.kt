/*
 * Builds DateValue pairs of a formatted value and a display value through DateFormatter.
 */
package obrovia.factories

import app.attestation.DateValue
import app.factory.DateFormatter
import java.util.Calendar

class DateFormatterMapper(
    private val dateFormatter: DateFormatter
) {

    /**
     * A null pattern result becomes an empty string.
     */
    fun formatDate(date: Calendar, format: String): DateValue {
        return DateValue(
            dateFormatter.formatCalendarWithPattern(format, date).orEmpty(),
            dateFormatter.formatDisplayDate(date)
        )
    }

    /**
     * The input string is kept as-is as the first value.
     */
    fun formatDate(date: String, format: String): DateValue {
        return DateValue(
            date,
            dateFormatter.reformatServerDate(date, serverFormat = format)
        )
    }
}
