/*
 * Holds a remaining-day count typed as a string, not a number.
 */
package notifications.templates

data class RoundGapAlertParams(
    val daysLeft: String
)
