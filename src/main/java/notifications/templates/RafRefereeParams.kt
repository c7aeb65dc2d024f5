/*
 * Holds an amount and currency, both typed as plain strings.
 */
package notifications.templates

data class RafRefereeParams(
    val amount: String,
    val currency: String
)
