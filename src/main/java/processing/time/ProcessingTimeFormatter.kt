/*
 * Turns processing-day counts into localized text from Android string resources and joins them for
 * display. joinProcessingTimes runs each group's count through formatDays, drops empty results,
 * and separates the rest with " / ".
 */
package processing.time

import android.content.res.Resources
import app.withdraw.ProcessingTimeGroup
import Resources2.StringResources

class ProcessingTimeFormatter(
    private val resources: Resources
) {

    /**
     * Example: counts 0, null, 3 give the same-day text and the days text filled with "3", joined
     * by " / ", with null skipped.
     */
    fun joinProcessingTimes(processingTimeGroups: List<ProcessingTimeGroup>): String {
        return processingTimeGroups
            .map { group -> formatDays(group.daysForProcessing) }
            .filter { it.isNotEmpty() }
            .joinToString(" / ")
    }

    fun formatDays(daysForProcessing: Int?): String {
        return when {
            // Null and negative counts give an empty string, which joinProcessingTimes filters
            // out.
            daysForProcessing == null || daysForProcessing < 0 -> ""
            daysForProcessing == 0 -> resources.getString(StringResources.processingTimeSameDay)
            daysForProcessing == 1 -> resources.getString(StringResources.processingTimeOneDay)
            daysForProcessing > 1 -> resources.getString(StringResources.processingTimeDays, daysForProcessing.toString())
            else -> ""
        }
    }
}
