/*
 * Formats a nullable Calendar's time as a date, or as a date with a 24-hour time, using the
 * device's default locale.
 */
package app.p2p.error

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal fun Calendar?.formatDate(): String {
    val myFormat = "dd MMM yyyy"
    // A null Calendar gives an empty string, because orEmpty turns the null from the safe call
    // into "". A new SimpleDateFormat is built on each call.
    return this?.let { SimpleDateFormat(myFormat, Locale.getDefault()).format(it.time) }.orEmpty()
}

internal fun Calendar?.formatDateTime(): String {
    val myFormat = "dd MMM yyyy, HH:mm"
    return this?.let { SimpleDateFormat(myFormat, Locale.getDefault()).format(it.time) }.orEmpty()
}
