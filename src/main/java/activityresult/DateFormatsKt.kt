/*
 * Converts between Calendar, Date and text forms with shared SimpleDateFormat instances and checks
 * dates against the current clock. Formatting goes through formatWith, and parsing goes through
 * parseCalendar or parseDate, which turn null input or a ParseException into null instead of
 * throwing. The ISO date-time and date formats use Locale.US and the dotted one uses Locale.ROOT,
 * while the other formats follow the default locale.
 */
package activityresult

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val US_LOCALE = Locale.US

/**
 * Z writes the offset as a sign and four digits, e.g. +0100 for one hour ahead of UTC; parsing
 * also needs the milliseconds.
 */
private val ISO_DATE_TIME_FORMAT: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", US_LOCALE)

private val ISO_DATE_FORMAT: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd", US_LOCALE)

/**
 * MMM uses the default locale's month names, so parsed text must match the device language.
 */
private val DAY_MONTH_YEAR_FORMAT: SimpleDateFormat =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

private val DAY_MONTH_YEAR_TIME_FORMAT: SimpleDateFormat =
    SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault())

private val SHORT_DATE_FORMAT: SimpleDateFormat =
    SimpleDateFormat("dd/MM/yy", Locale.getDefault())

private val ISO_DATE_LOCAL_FORMAT: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

private val DOTTED_DATE_TIME_FORMAT: SimpleDateFormat =
    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

private const val TIMEZONE_OFFSET_REGEX = "\\+0([0-9]){1}:00"
private const val TIMEZONE_OFFSET_REPLACEMENT = "+0$100"
private const val PLUS_SIGN = "+"
private const val MILLIS_SUFFIX = ".000+"

/**
 * Formats the calendar's instant in this format's time zone, which is the default one, not the
 * calendar's own zone.
 */
private fun SimpleDateFormat.formatWith(value: Calendar?): String? {
    return if (value == null) {
        null
    } else {
        this.format(value.time)
    }
}

fun formatDateTime(value: Calendar?): String? {
    return ISO_DATE_TIME_FORMAT.formatWith(value)
}

fun formatDayMonthYearTime(value: Calendar?): String? {
    return DAY_MONTH_YEAR_TIME_FORMAT.formatWith(value)
}

fun formatIsoDate(value: Calendar?): String? {
    return ISO_DATE_FORMAT.formatWith(value)
}

fun convertIsoToDottedDateTime(value: String?): String? {
    // The input has no offset and is read as UTC, then written in the default zone, e.g. 10:30
    // becomes 12:30 on a device at UTC+2; parse ignores trailing text such as an offset.
    val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
    isoDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

    return isoDateTimeFormat
        .parseDate(value)
        ?.let { date ->
            DOTTED_DATE_TIME_FORMAT
                .format(date)
        }
}

fun convertDayMonthYearToIso(formatted: String?): String? {
    // Text not matching dd MMM yyyy gives null; a match is rewritten as yyyy-MM-dd.
    return DAY_MONTH_YEAR_FORMAT
        .parseCalendar(formatted)
        ?.let { formatIsoDate(it) }
}

fun parseCardApplicationDate(cardApplicationDate: String): Date? {
    return parseIsoDate(cardApplicationDate)
}

fun formatShortDate(date: Date): String? {
    return SHORT_DATE_FORMAT.format(date)
}

/**
 * @return true if the provided calendar instance's date is within the last 30 days
 */
fun isWithinLast30Days(date: Calendar?): Boolean {

    if (date == null) {
        return false
    }

    // End of today is the inclusive upper bound, so later times today count but tomorrow does not.
    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 23)
    today.set(Calendar.MINUTE, 59)
    today.set(Calendar.SECOND, 59)
    today.set(Calendar.MILLISECOND, 999)

    // Midnight 30 days back is the inclusive lower bound, so with today as day N every instant
    // from day N-30 through N counts, 31 calendar days in all.
    val thirtyDaysBack = Calendar.getInstance()
    thirtyDaysBack.add(Calendar.DAY_OF_YEAR, -30)
    thirtyDaysBack.set(Calendar.HOUR_OF_DAY, 0)
    thirtyDaysBack.set(Calendar.MINUTE, 0)
    thirtyDaysBack.set(Calendar.SECOND, 0)
    thirtyDaysBack.set(Calendar.MILLISECOND, 0)

    return date <= today && date >= thirtyDaysBack
}

/**
 * @return true if the provided calendar instance's date is within the last 7 days
 */
fun isWithinLast7Days(date: Calendar?): Boolean {

    if (date == null) {
        return false
    }

    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 23)
    today.set(Calendar.MINUTE, 59)
    today.set(Calendar.SECOND, 59)
    today.set(Calendar.MILLISECOND, 999)

    // The window runs from day N-7 through day N, eight calendar days.
    val sevenDaysBack = Calendar.getInstance()
    sevenDaysBack.add(Calendar.DAY_OF_YEAR, -7)
    sevenDaysBack.set(Calendar.HOUR_OF_DAY, 0)
    sevenDaysBack.set(Calendar.MINUTE, 0)
    sevenDaysBack.set(Calendar.SECOND, 0)
    sevenDaysBack.set(Calendar.MILLISECOND, 0)

    return date <= today && date >= sevenDaysBack
}

private fun Calendar?.isSameDay(other: Calendar?): Boolean {

    // A null on either side gives false; era, year and day-of-year are each read in their own
    // calendar's zone.
    return this != null && other != null && other.get(Calendar.ERA) == this.get(Calendar.ERA) &&
            other.get(Calendar.YEAR) == this.get(Calendar.YEAR) &&
            other.get(Calendar.DAY_OF_YEAR) == this.get(Calendar.DAY_OF_YEAR)
}

fun isToday(date: Calendar?): Boolean {
    return date.isSameDay(Calendar.getInstance())
}

fun isYesterday(date: Calendar?): Boolean {
    // add rolls across year ends, so the first day of a year matches the last day of the one
    // before.
    return date.isSameDay(
        Calendar
            .getInstance()
            .apply { add(Calendar.DAY_OF_YEAR, -1) }
    )
}

private fun SimpleDateFormat.parseCalendar(formatted: String?): Calendar? {

    try {

        return if (formatted == null) {
            null

        } else {
            Calendar
                .getInstance()
                .apply {
                    // A null from parse is rethrown as ParseException so that both failures reach
                    // the catch and end as null.
                    time = this@parseCalendar.parse(formatted) ?: throw ParseException(
                        "Parsing returned null",
                        0
                    )
                }
        }

    } catch (ignore: ParseException) {

    }
    return null
}

private fun SimpleDateFormat.parseDate(formatted: String?): Date? {

    return try {
        formatted
            ?.let { this.parse(it) }

    } catch (ignore: ParseException) {
        null
    }
}

internal fun parseIsoCalendar(formatted: String?): Calendar? {
    // Needs the full date, time, milliseconds and offset; a plain date gives null.
    return ISO_DATE_TIME_FORMAT.parseCalendar(formatted)
}

/** The same parse in the receiver form callers use. */
@JvmName("parseIsoCalendarOf")
internal fun String?.parseIsoCalendar(): Calendar? = parseIsoCalendar(this)

internal fun parseLocalIsoCalendar(formatted: String?): Calendar? {
    return ISO_DATE_LOCAL_FORMAT.parseCalendar(formatted)
}

fun parseIsoDate(formatted: String?): Date? {

    if (formatted == null) {
        return null
    }

    val parsedDate = try {

        Calendar
            .getInstance()
            .apply {
                // Gives midnight of the parsed day in the default zone.
                time = ISO_DATE_FORMAT
                    .parseDate(formatted)
                    ?: throw IllegalStateException("Parsing returned null")
            }
            .time

    } catch (ignore: Exception) {
        null
    }

    return parsedDate
}

fun parseIsoDateTime(formatted: String?): Date? {
    return ISO_DATE_TIME_FORMAT.parseDate(formatted)
}


fun formatLongDate(serverFormat: String?): String? {

    val calendar = parseLocalIsoCalendar(serverFormat)

    return if (calendar == null) {
        null

    } else {
        // MEDIUM style in the default locale sets the wording and order of day, month and year.
        DateFormat.getDateInstance(DateFormat.MEDIUM)
            .format(calendar.time)
    }
}
