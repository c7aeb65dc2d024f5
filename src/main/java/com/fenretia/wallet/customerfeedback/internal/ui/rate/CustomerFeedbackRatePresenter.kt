/*
 * Presents the rating survey by turning CustomerSatisfactionMetrics into a SurveyUiModel, choosing
 * a one-row or multi-row layout, and pushing both to the attached SurveyView. When a rating is
 * chosen, it shows a loading dialog and submits the score and SurveyInfo to the repository inside
 * launch. On success it dismisses the dialog and shows the mapped message; on failure it passes
 * the error to the error handler and closes the view.
 */
package com.fenretia.wallet.customerfeedback.internal.ui.rate

import presenter.injection.BasePresenter2 as BasePresenter
import app.survey3.SurveyRatingListener
import app.survey3.SurveyView
import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.SurveyInfo
import app.di.CustomerFeedbackErrorHandler
import app.di2.SurveyMapper
import app.survey4.RatingLayout
import app.survey4.SurveyUiModel
import app.feedback.storage.CustomerFeedbackRepository
import feedback.SurveySubmissionMapper

internal class CustomerFeedbackRatePresenter(
    private val surveyUiMapper: SurveyMapper,
    private val messageUiMapper: SurveySubmissionMapper,
    private val customerFeedbackRepository: CustomerFeedbackRepository,
    private val errorHandler: CustomerFeedbackErrorHandler
) : BasePresenter<SurveyView>(), SurveyRatingListener {

    override fun submitRating(rating: Int, surveyInfo: SurveyInfo) {
        // showLoading runs before launch, so the dialog is requested before the submission starts.
        applyOnView(::showLoading)
        launch {
            // runCatching routes any exception from submitSurvey to onFailure instead of letting
            // it escape the launched block.
            runCatching {
                customerFeedbackRepository.submitSurvey(score = rating, surveyInfo = surveyInfo)
            }.onSuccess { submittedSurvey ->
                val message = messageUiMapper.map(submittedSurvey)
                applyOnView {
                    dismissDialog()
                    showMessage(message)
                }
            }.onFailure { failure ->
                errorHandler.handleError(failure)
                applyOnView {
                    dismiss()
                }
            }
        }
    }

    override fun submitSatisfactionMetrics(
        customerSatisfactionMetrics: CustomerSatisfactionMetrics
    ) {
        val survey = surveyUiMapper.map(customerSatisfactionMetrics)
        // Six or more ratings give MULTIPLE_ROW, and five or fewer give SINGLE_ROW.
        val ratingsViewMargin = if (survey.ratings.size > 5) {
            RatingLayout.MULTIPLE_ROW
        } else {
            RatingLayout.SINGLE_ROW
        }
        applyOnView {
            renderSurvey(
                survey = survey,
                ratingsViewMargin = ratingsViewMargin,
                view = it
            )
        }
    }

    private fun showLoading(view: SurveyView) {
        view.showDialog()
    }

    private fun renderSurvey(
        survey: SurveyUiModel,
        ratingsViewMargin: RatingLayout,
        view: SurveyView
    ) {
        // Fills the survey content first and then applies the margins for the chosen layout.
        view.showSurvey(survey)
        view.showRatingsViewMargin(ratingsViewMargin)
    }

    companion object
}
