/*
 * Formats a Calendar with one DateTimePattern and falls back to Locale.getDefault() when no locale
 * is passed.
 */
package session

import java.util.Calendar
import java.util.Locale

interface DateFormatter {
    fun formatDate(calendar: Calendar, dateTimePattern: DateTimePattern, locale: Locale = Locale.getDefault()): String
}
