/*
 * Converts a status string to the EligibilityStatus constant with exactly that name; null, empty
 * or unmatched names yield NOT_ELIGIBLE.
 */
package app.eligibility

import action.EligibilityStatus

class EligibilityParser {

    fun parseStatus(status: String?): EligibilityStatus {
        return try {
            EligibilityStatus.valueOf(status ?: "")
        } catch (iae: IllegalArgumentException) {
            EligibilityStatus.NOT_ELIGIBLE
        }
    }
}
