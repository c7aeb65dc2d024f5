/*
 * Sends a survey's feedback text through the repository, drives the view to a success or failure
 * result, then closes it. On send, a coroutine calls updateSurvey. Either outcome reads that
 * screen's iconShape from the SDK configuration, maps it to an image type, and calls showImage on
 * success or hideImage on failure. The view reports that the screen is shown, and the presenter
 * then waits 1500 ms on success or 3000 ms on failure before calling close; onCancel closes at
 * once.
 */
package com.fenretia.wallet.customerfeedback.internal.ui.message

import app.di.CustomerFeedbackErrorHandler
import app.feedback.storage.CustomerFeedbackRepository
import app.survey2.CustomerFeedbackMessagePresenterContract
import app.survey2.CustomerFeedbackMessageView
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import feedback.IconTypeMapper
import kotlinx.coroutines.delay
import presenter.injection.BasePresenter2 as BasePresenter
import java.math.BigDecimal

internal class CustomerFeedbackMessagePresenter(
    private val customerFeedbackRepository: CustomerFeedbackRepository,
    private val errorHandler: CustomerFeedbackErrorHandler,
    private val resultImageTypeMapper: IconTypeMapper
) : BasePresenter<CustomerFeedbackMessageView>(), CustomerFeedbackMessagePresenterContract {

    override fun onSendButtonClicked(
        surveyId: BigDecimal,
        feedback: String
    ) {
        launch {
            // Any throwable from updateSurvey goes to the failure path: first errorHandler, then
            // the failure screen.
            runCatching {
                customerFeedbackRepository.updateSurvey(surveyId, feedback)
            }.onSuccess {
                showSuccessOutcome()
            }.onFailure { throwable ->
                errorHandler.handleError(throwable)
                showFailureOutcome()
            }
        }
    }

    private fun showFailureOutcome() {
        val iconShape = CustomerFeedbackSdk.getInstance().uiConfiguration.failureScreen.iconShape
        val imageType = resultImageTypeMapper.toImageType(iconShape)
        applyOnView { hideImage(imageType) }
    }

    private fun showSuccessOutcome() {
        val iconShape = CustomerFeedbackSdk.getInstance().uiConfiguration.successScreen.iconShape
        val imageType = resultImageTypeMapper.toImageType(iconShape)
        applyOnView { showImage(imageType) }
    }

    // The result screen closes itself after a short delay
    override fun onSuccessScreenShown() {
        launch {
            delay(SURVEY_SKIPPED_TIMEOUT_MS)
            applyOnView { close() }
        }
    }

    override fun onFailureScreenShown() {
        launch {
            // The failure result stays up twice as long as the success result: 3000 ms against
            // 1500 ms.
            delay(SURVEY_SUBMITTED_TIMEOUT_MS)
            applyOnView { close() }
        }
    }

    override fun onCancel() {
        applyOnView { close() }
    }

    companion object {

        private const val SURVEY_SKIPPED_TIMEOUT_MS = 1500L
        private const val SURVEY_SUBMITTED_TIMEOUT_MS = 3000L
    }
}
