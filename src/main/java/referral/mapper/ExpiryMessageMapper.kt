/*
 * Builds the time-left list rows for a referral program. Both functions localize the end date, put
 * it into a string resource, and record where the date sits in the message so the view can color
 * that span. A date that cannot be formatted gives no row.
 */
package referral.mapper

import android.content.res.Resources
import app.referral.model.ListItem
import dravavex.DateFormatter
import referral.R
import session.DateTimePattern

class ExpiryMessageMapper(
    private val resources: Resources,
    private val localizeRafDate: DateFormatter
) {
    /**
     * Returns null once the program is fulfilled; otherwise the message shows the steps count and
     * the date.
     */
    fun expiryWarning(position: Int, isProgramFulfilled: Boolean, endDate: String, stepsCount: Int): ListItem.TimeLeft? = if (isProgramFulfilled) {
        null
    } else {
        val date = localizeRafDate.formatDate(endDate, DateTimePattern.DATE_AND_TIME) ?: return null
        val message = resources.getString(R.string.program_time_left, stepsCount.toString(), date)
        // The colored span covers the date text: for example, a 10-character date found at index
        // 20 gives start 20 and end 30.
        val dateIndex = message.indexOf(date)

        ListItem.TimeLeft(
            position = position,
            text = message,
            coloredTextStart = dateIndex,
            coloredTextEnd = dateIndex + date.length
        )
    }

    fun endDateNotice(position: Int, endDate: String): ListItem.TimeLeft? {
        val date = localizeRafDate.formatDate(endDate, DateTimePattern.DATE_AND_TIME) ?: return null
        val message = resources.getString(R.string.program_end_date, date)
        val dateIndex = message.indexOf(date)

        return ListItem.TimeLeft(
            position = position,
            text = message,
            coloredTextStart = dateIndex,
            coloredTextEnd = dateIndex + date.length
        )
    }
}
