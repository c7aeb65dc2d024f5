/*
 * Builds a survey UI model from satisfaction metrics, copying the question and both rating texts.
 */
package app.di2

import app.feedback.domain.CustomerSatisfactionMetrics
import app.survey4.SurveyUiModel

class SurveyMapper {

    /**
     * Ratings are an inclusive range: scores 1 to 5 give [1, 2, 3, 4, 5], and a lowest score above
     * the highest gives an empty list.
     */
    fun map(surveyData: CustomerSatisfactionMetrics): SurveyUiModel =
        SurveyUiModel(
            ratings = (surveyData.lowestScore..surveyData.highestScore).toList(),
            question = surveyData.mainQuestion,
            positiveRateText = surveyData.positiveRateText,
            negativeRateText = surveyData.negativeRateText,
        )
}
