/*
 * Drives the escalation question screen by submitting the answers with the provider session id to
 * KycRepository and turning the response into an outcome on the view. A response carrying more
 * questions is mapped to a UI model and shown as another round. Otherwise the status decides a
 * pass or fail result code, and each outcome is tracked as an analytics event.
 */
package com.fenretia.wallet.risk.ui.quaririx

import androidx.activity.result.ActivityResult
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswer
import com.fenretia.wallet.risk.data.network.model.QuariRixAnswerRequest
import com.fenretia.wallet.risk.data.network.model.QuariRixResponse
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.quaririx.mapper.QuaririxMapper
import quaririx.ui.QuaririxUiModel
import kotlinx.coroutines.Job
import app.auth3.ModelProvider

class QuariRixEscalationPresenter(
    presenterFacade: ModelProvider,
    private val kycRepository: KycRepository,
    private val quaririxUiMapper: QuaririxMapper,
) : BasePresenter<QuaririxQuestionView>(presenterFacade),
    QuariRixEscalationContract {

    /**
     * Tracks the failure, returns 556 and hides the progress shown by submitAnswers.
     */
    override fun onError(throwable: Throwable) {
        analyticsTracker.trackEvent("ssn_verification_escalate_fail")
        applyOnView {
            showError(556)
            hideProgress()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Passes the follow-up screen's result code on unchanged, so the last round's outcome
        // reaches the original caller.
        applyOnView { showError(result.resultCode) }
    }

    override fun showAnswers(answers: List<QuariRixAnswer>) {
        // Acts only at exactly three answers; with two it does nothing.
        if (answers.isNotEmpty() && answers.size == 3) {
            applyOnView { showSubmitEnabled() }
        }
    }

    override fun showProviderQuestions(providerSessionId: String, answers: List<QuariRixAnswer>) {
        submitAnswers(providerSessionId, answers)
    }

    private fun submitAnswers(providerSessionId: String, answers: List<QuariRixAnswer>) {
        applyOnView { showProgress() }
        completeQuaririxVerification(QuariRixAnswerRequest(answers, providerSessionId))
    }

    private fun completeQuaririxVerification(request: QuariRixAnswerRequest): Job = launchWithDefaultErrorHandling {
        // completeQuariRixVerification runs before the response is handled, so the view updates
        // only after both repository calls return.
        val response = kycRepository.submitQuariRixAnswer(request)
        kycRepository.completeQuariRixVerification()
        handleResponse(response)
    }

    private fun handleResponse(response: QuariRixResponse) {
        if (response.questions != null) {
            showEscalation(quaririxUiMapper.toUiModel(response))
        } else {
            handleEscalateResult(response)
        }
        applyOnView { hideProgress() }
    }

    private fun handleEscalateResult(response: QuariRixResponse) {
        // Only a status equal to FAILED ignoring case fails: "failed" gives 556, while null or any
        // other status gives 555.
        if (response.status != null && STATUS_FAILED.equals(response.status, ignoreCase = true)) {
            analyticsTracker.trackEvent("ssn_verification_escalate_fail")
            applyOnView { showError(556) }
        } else {
            analyticsTracker.trackEvent("ssn_verification_escalate_pass")
            applyOnView { showError(555) }
        }
    }

    private fun showEscalation(quaririxUiModel: QuaririxUiModel) {
        analyticsTracker.trackEvent("ssn_verification_escalate")
        applyOnView { showQuaririxData(quaririxUiModel) }
    }

    companion object {

        @VisibleForTesting
        const val STATUS_FAILED = "FAILED"
    }
}
