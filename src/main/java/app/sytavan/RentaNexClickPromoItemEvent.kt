/*
 * Three event strings shaped like RentaNexAnalyticsLearnMore, but with a single actionDtlSubType.
 */
package app.sytavan

data class RentaNexClickPromoItemEvent(
    val action: String,
    val actionDtlType: String,
    val actionDtlSubType: String
)
