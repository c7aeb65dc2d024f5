/*
 * Wraps Android's DateFormat for the device's 24-hour setting and for best patterns in the default
 * locale.
 */
package app.core

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale

class DateFormatHelper(
    private val context: Context
) {
    fun is24HourFormat() =
        DateFormat.is24HourFormat(context)

    fun getBestDateTimePattern2(skeleton: String): String =
        DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)

}
