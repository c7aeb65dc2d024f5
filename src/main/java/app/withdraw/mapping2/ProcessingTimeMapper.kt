/*
 * Maps each processing-time enum value to a localized label taken from string resources.
 */
package app.withdraw.mapping2

import android.content.res.Resources
import app.fxrate.R
import transfer.types.ProcessingTime

class ProcessingTimeMapper(private val resources: Resources) {

    /**
     * The exhaustive `when` means a new ProcessingTime value fails to compile until it gets a
     * branch.
     */
    fun formatProcessingTime(processingTime: ProcessingTime): String = when (processingTime) {
        ProcessingTime.INSTANT -> resources.getString(R.string.withdraw_processing_time_instant)
        ProcessingTime.MAX_1_HOUR -> resources.getString(R.string.withdraw_processing_time_1_hour)
        // The shared range format takes two numbers, here a lower bound of 1 and an upper bound of
        // 5. The three day-range branches differ only in the lower bound they pass.
        ProcessingTime.DAYS_1_5 -> resources.getString(
            R.string.withdraw_processing_time_days_range,
            1,
            5
        )
        ProcessingTime.DAYS_2_5 -> resources.getString(
            R.string.withdraw_processing_time_days_range,
            2,
            5
        )
        ProcessingTime.DAYS_3_5 -> resources.getString(
            R.string.withdraw_processing_time_days_range,
            3,
            5
        )
        // The single-count format gets the day total directly, 10 here and 21 in the next branch.
        ProcessingTime.DAYS_10 -> resources.getString(
            R.string.withdraw_processing_time_days, 10
        )
        ProcessingTime.DAYS_21 -> resources.getString(
            R.string.withdraw_processing_time_days, 21
        )
        // One working day uses its own fixed string, while two and three fill the shared "max"
        // format.
        ProcessingTime.WORKING_DAYS_MAX_1 -> resources.getString(R.string.withdraw_processing_time_working_days_1_day)
        ProcessingTime.WORKING_DAYS_MAX_2 -> resources.getString(
            R.string.withdraw_processing_time_working_days_max, 2
        )
        ProcessingTime.WORKING_DAYS_MAX_3 -> resources.getString(
            R.string.withdraw_processing_time_working_days_max, 3
        )
        // This reuses the plain day-range format with 1 and 2, so no working-day wording is added.
        ProcessingTime.WORKING_DAYS_1_2 -> resources.getString(
            R.string.withdraw_processing_time_days_range,
            1,
            2
        )
        // UNKNOWN gives an empty string without any resource lookup.
        ProcessingTime.UNKNOWN -> ""
    }
}
