/*
 * Drives the escalation screen: it counts selected answers to unlock Continue, submits them, and
 * routes on the result. Submission runs on the io scheduler, chains a status fetch after the
 * answer call, and returns to the main thread. There, a response that still holds questions opens
 * another escalation screen, and one without questions ends the flow at the dashboard. Each
 * outcome, including errors, records one analytics event. The stepper methods only read the
 * onboarding flags and map the current flow to steps for the view.
 */
package com.solvibex.skrillpayments.v2.ui.quaririx

import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.tracking.AnalyticsEvents
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswer
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswerRequest
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixResponse
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags
import com.solvibex.skrillpayments.v2.ui.litedashboard.mapper.StepperProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class QuariRixEscalationPresenter constructor(
    tracker: Tracker,
    val kycRepository: KycRepository,
    private val liteOnboardingStartedFromFlowResolver: LiteDashboardFlags,
    private val stepperUiMapper: StepperProvider
) : BasePresenter<QuariRixEscalationView>(tracker), QuariRixEscalationPresenterContract {

    companion object {
        private const val EVENT_QUARIRIX_ESCALATE = "ssn_verification_escalate"
        private const val EVENT_QUARIRIX_PASS = "ssn_verification_escalate_pass"
        private const val EVENT_QUARIRIX_FAIL = "ssn_verification_escalate_fail"
    }

    override fun submitAnswers(providerSessionId: String, answers: List<QuariRixAnswer>) {
        sendAnswers(providerSessionId, answers)
    }

    /**
     * An empty list returns at once. Any size other than exactly three leaves Continue as it is,
     * and nothing here disables it again once enabled.
     */
    override fun onAnswersChanged(answers: List<QuariRixAnswer>) {
        if (answers.isEmpty()) {
            return
        }
        // Continue becomes available once three answers are selected
        if (answers.size == 3) {
            runOnView(QuariRixEscalationView::enableContinue)
        }
    }

    private fun trackEscalation(quariRixResponse: QuariRixResponse) {
        AnalyticsEvents.trackEvent(tracker, EVENT_QUARIRIX_ESCALATE)
        runOnView { it.showEscalation(quariRixResponse) }
    }

    /**
     * Only a status equal to FAILED, ignoring case, counts as a failure; null or any other value
     * records the pass event.
     */
    private fun trackFinalStatus(quariRixResponse: QuariRixResponse) {
        val eventName =
            if (quariRixResponse.status != null &&
                "FAILED".equals(quariRixResponse.status, ignoreCase = true)
            ) EVENT_QUARIRIX_FAIL else EVENT_QUARIRIX_PASS
        AnalyticsEvents.trackEvent(tracker, eventName)
        runOnView(QuariRixEscalationView::navigateToDashboard)
    }

    private fun sendAnswers(providerSessionId: String, answers: List<QuariRixAnswer>) {
        // The progress shown here is hidden again in processResponse or onError.
        runOnView(QuariRixEscalationView::showProgress)
        // fetchStatus only has to complete: its result is dropped and the answer response is
        // passed on. An error from either call reaches onError.
        kycRepository.submitAnswers(QuariRixAnswerRequest(answers, providerSessionId))
            .flatMap { iDolgyResponse ->
                kycRepository.fetchStatus()
                    .toSingle { iDolgyResponse }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { processResponse(it) }, Consumer { onError(it) })
            .also(::addDisposable)
    }

    /**
     * A non-null questions list counts as escalation even when it is empty.
     */
    private fun processResponse(quariRixResponse: QuariRixResponse) {
        if (quariRixResponse.questions != null) {
            trackEscalation(quariRixResponse)
        } else {
            trackFinalStatus(quariRixResponse)
        }
        runOnView(QuariRixEscalationView::hideProgress)
    }

    /**
     * Any failure in submission or the status fetch is recorded as a fail and still sends the user
     * to the dashboard.
     */
    override fun onError(throwable: Throwable) {
        AnalyticsEvents.trackEvent(tracker, EVENT_QUARIRIX_FAIL)
        runOnView {
            it.navigateToDashboard()
            it.hideProgress()
        }
    }

    /**
     * Does nothing unless onboarding has started; otherwise it shows element 1 of the list that
     * mapSteps returns for the current flow.
     */
    override fun onStepperRequested() {
        if (liteOnboardingStartedFromFlowResolver.isOnboardingStarted) {
            val currentStep = stepperUiMapper
                .mapSteps(liteOnboardingStartedFromFlowResolver.currentFlow(), 1)[1]
            runOnView { it.showCurrentStep(currentStep) }
        }
    }

    /**
     * Builds the same step list as onStepperRequested and pairs it with 1 for the bottom sheet.
     */
    override fun showStepper() {
        val stepperModel = Pair(
            stepperUiMapper.mapSteps(liteOnboardingStartedFromFlowResolver.currentFlow(), 1),
            1
        )
        runOnView { it.showStepperSheet(stepperModel) }
    }
}
