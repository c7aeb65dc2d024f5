/*
 * Internal pair of a BigDecimal survey id and secondary question text.
 */
package survey.model

import java.math.BigDecimal

internal data class SubmitSurvey(
    val surveyId: BigDecimal,
    val secondaryQuestion: String
)
