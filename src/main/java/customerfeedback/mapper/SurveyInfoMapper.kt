/*
 * Pairs a survey id with its type; a missing id becomes BigDecimal.ZERO, so the result never holds
 * a null id.
 */
package customerfeedback.mapper

import app.feedback.domain.SurveyInfo
import java.math.BigDecimal

internal class SurveyInfoMapper {

    fun map(surveyId: BigDecimal?, surveyType: String): SurveyInfo {
        return SurveyInfo(
            surveyId = surveyId ?: BigDecimal.ZERO,
            surveyType = surveyType,
        )
    }
}
