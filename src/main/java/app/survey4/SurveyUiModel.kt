/*
 * Data for a survey: rating values, a question and rating texts.
 */
package app.survey4

data class SurveyUiModel(
    val ratings: List<Int>,
    val question: String,
    val positiveRateText: String,
    val negativeRateText: String
)
