/*
 * One action and detail type, shared by two sub-types: learn-more and terms-and-conditions.
 */
package app.sytavan

data class RentaNexAnalyticsLearnMore(
    val action: String,
    val actionDtlType: String,
    val learnMoreActionDtlSubType: String,
    val termsAndConditionsActionDtlSubType: String
)
