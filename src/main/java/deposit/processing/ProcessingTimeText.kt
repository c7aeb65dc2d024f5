/*
 * Turns a funds-availability value into user-facing text from string resources. Subclasses choose
 * only the instant wording through instantText, and every other case is fixed here, with day
 * counts passed as format arguments.
 */
package deposit.processing

import android.content.res.Resources
import app.res.R
import deposit6.FundsAvailability

abstract class ProcessingTimeText(protected val resources: Resources) {

    abstract val instantText: String

    /**
     * The when is an expression over the enum with no else branch, so adding a value breaks
     * compilation until it is mapped here.
     */
    fun formatProcessingTime(processingTime: FundsAvailability) = when (processingTime) {
        FundsAvailability.MAX_1_HOUR -> resources.getString(R.string.processing_time_max_one_hour)
        FundsAvailability.WORKING_DAYS_MAX_1 -> resources.getString(R.string.processing_time_working_days_max_one)
        FundsAvailability.WORKING_DAYS_MAX_2 -> resources.getString(R.string.processing_time_working_days_max, 2)
        FundsAvailability.WORKING_DAYS_MAX_3 -> resources.getString(R.string.processing_time_working_days_max, 3)
        FundsAvailability.WORKING_DAYS_MAX_5 -> resources.getString(R.string.processing_time_working_days_max_five)
        // Range strings take the lower and upper bound as arguments, so DAYS_2_5 passes 2 and 5.
        FundsAvailability.DAYS_1_5 -> resources.getString(R.string.processing_time_days_range, 1, 5)
        FundsAvailability.WORKING_DAYS_1_2 -> resources.getString(R.string.processing_time_days_range, 1, 2)
        FundsAvailability.DAYS_2_5 -> resources.getString(R.string.processing_time_days_range, 2, 5)
        FundsAvailability.DAYS_3_5 -> resources.getString(R.string.processing_time_days_range, 3, 5)
        FundsAvailability.DAYS_10 -> resources.getString(R.string.processing_time_days, 10)
        FundsAvailability.DAYS_21 -> resources.getString(R.string.processing_time_days, 21)
        FundsAvailability.INSTANT -> instantText
        // Unknown availability yields an empty string rather than a label.
        FundsAvailability.UNKNOWN -> ""
    }
}
