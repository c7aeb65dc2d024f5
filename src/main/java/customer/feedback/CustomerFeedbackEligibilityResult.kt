/*
 * Immutable holder for a feedback survey's score range, main question, id, type and two rating
 * labels.
 */
package customer.feedback

import java.math.BigDecimal

data class CustomerFeedbackEligibilityResult(
    val lowestScore: Int,
    val highestScore: Int,
    val mainQuestion: String,
    val surveyId: BigDecimal,
    val surveyType: String,
    val positiveRateText: String,
    val negativeRateText: String
)
