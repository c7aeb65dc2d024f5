/*
 * Turns an ISO date string into a "dd MMM yyyy" label in the default locale. It returns an empty
 * string when parsing yields null.
 */
package app.points.history

import activityresult.parseLocalIsoCalendar
import java.text.SimpleDateFormat
import java.util.Locale

internal class PointsHistoryDateMapper {
    fun formatDate(date: String): String =
        date.parseLocalIsoCalendar()?.let {
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it.time)
        }.orEmpty()
}
