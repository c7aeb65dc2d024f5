/*
 * Formats end times and end dates into localized sentences and falls back to wording without a
 * date. The three public methods differ only in which pair of string resources they pass to
 * getDescription.
 */
package app.crypto

import activityresult.formatDayMonthYearTime
import android.content.res.Resources
import androidx.annotation.StringRes
import app.fxrate.StringIds
import java.util.Calendar

class EndTimeFormatter(private val resources: Resources) {

    private fun getDescription(
        endTimeMillis: Long?,
        @StringRes descriptionWithDate: Int,
        @StringRes defaultDescription: Int,
    ): String {
        // The dated resource is used only when a time is given and formatDayMonthYearTime returns
        // non-null. In every other case the default string is returned.
        if (endTimeMillis != null) {
            // Calendar.getInstance uses the default time zone and locale, so the shown date
            // follows the device settings.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = endTimeMillis
            val description = formatDayMonthYearTime(calendar)?.let { resources.getString(descriptionWithDate, it) }
            if (description != null) {
                return description
            }
        }
        return resources.getString(defaultDescription)
    }

    fun getEndTimeDescription(endTimeMillis: Long?): String =
        getDescription(endTimeMillis, StringIds.end_time_description_with_date, StringIds.end_time_description)

    /**
     * Takes a non-null value, yet the default wording still applies if formatting returns null.
     */
    fun getEndDateDescription(endDateMillis: Long): String =
        getDescription(endDateMillis, StringIds.end_date_description_with_date, StringIds.end_date_description)

    fun getEndTimeNotice(endTimeMillis: Long?): String =
        getDescription(endTimeMillis, StringIds.end_time_notice_with_date, StringIds.end_time_notice)
}
