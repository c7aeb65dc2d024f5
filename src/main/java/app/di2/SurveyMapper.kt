package app.di2

import app.feedback.domain.CustomerSatisfactionMetrics
import app.survey4.SurveyUiModel

class SurveyMapper {

    fun map(surveyData: CustomerSatisfactionMetrics): SurveyUiModel =
        SurveyUiModel(
            rate = (surveyData.lowestScore..surveyData.highestScore).toList(),
            question = surveyData.mainQuestion,
            goodQuestion = surveyData.positiveRateText,
            badQuestion = surveyData.negativeRateText,
        )
}
