/*
 * Presenter contract tied to SurveyView that accepts a numeric rating with its survey info, plus
 * customer satisfaction metrics.
 */
package app.survey3

import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.SurveyInfo
import app.mvp.MvpPresenter

interface SurveyRatingListener: MvpPresenter<SurveyView> {
    fun submitRating(rating: Int, surveyInfo: SurveyInfo)
    fun submitSatisfactionMetrics(customerSatisfactionMetrics: CustomerSatisfactionMetrics)
}
