package com.fenretia.wallet.risk.ui.quaririx

import analytics.Logger2 as Logger
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.quaririx.QuaririxQuestionsState.QuestionsState.QuestionType as QuestionsType
import com.fenretia.wallet.utils.BackPressProcessor
import activityresult.CurrencyFormatter
import quaririx.ui.QuaririxUiModel
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider
import app.risk.repository.UsLimitsRepository

/**
 * Drives the QuariRix verification screen: starts verification, routes the interactor's result to
 * escalation, success dialogs or, on failure, the next verification step (full SSN, ID documents or
 * address), and maps dialog button clicks back by dialog id.
 */
internal class QuariRixStartPresenter(
    private val startQuariRixInteractor: StartQuariRixInteractor,
    private val onBackPressedProcessor: BackPressProcessor,
    private val usLimitsRepository: UsLimitsRepository,
    private val crashTracker: Logger,
    presenterFacade: ModelProvider
) : BasePresenter<QuaririxKycView>(presenterFacade), QuariRixStartContract {

    // the success dialog dismissed
    override fun onDialogConfirmed(dialogId: Int) {
        applyOnView { showSubmitButton() }
    }

    // Only the US limits dialog has a secondary action: increase the limits.
    override fun onDialogDismissed() {
        applyOnView { showProgress24() }
        AnalyticsTracker.trackEvent(analyticsTracker, INCREASE_LIMITS_EVENT)
    }

    override fun onDialogResult(resultCode: Int) {
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.handleEscalationResult(resultCode)
            handleResult(result)
        }
    }

    override fun onDialogShown(dialogId: Int) {
        // Both success dialogs finish on the primary button; any other id closes the screen and is
        // logged.
        if (dialogId == SUCCESSFUL_VERIFICATION_CODE || dialogId == US_LIMITS_SUCCESS_DIALOG_CODE) {
            applyOnView { showSubmitButton() }
        } else {
            applyOnView { close() }
            reportError("Unsupported primary dialog code: $dialogId")
        }
    }

    override fun onDialogRetry() {
        // The loading state is a toast; the view's hideProgress opens the full SSN step, so it is
        // not used to hide it.
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.startQuariRixVerificationWithAvailableAnswers()
            handleQuestionsResult(result)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A back press the processor lets through closes the screen.
        collectFlow(
            onBackPressedProcessor.exitFlow
                .onEach { shouldClose ->
                    if (shouldClose) applyOnView { close() }
                }
        )
    }

    override fun onDialogCancelled() {
        // The processor decides between closing and going back; the answer arrives through the
        // flow collected in onCreate.
        onBackPressedProcessor.onBackPressed()
    }

    private suspend fun handleResult(result: QuaririxVerificationResult) {
        when (result) {
            // Each outcome is tracked under its own escalation event before the dialog is shown.
            QuaririxVerificationResult.SuccessResult -> handleSuccess("ssn_verification_escalate_pass")
            QuaririxVerificationResult.FailedResult -> handleFail("ssn_verification_escalate_fail")
        }
    }

    private suspend fun handleQuestionsResult(result: QuaririxQuestionsState) {
        when (result) {
            is QuaririxQuestionsState.QuestionsState -> handleAnswersResult(result)
            QuaririxQuestionsState.SuccessState -> handleSuccess("occupation_and_four_digit_ssn_pass")
            QuaririxQuestionsState.FailedState -> handleFail("occupation_and_four_digit_ssn_fail")
            QuaririxQuestionsState.SmtSuccessState -> applyOnView { showSubmitButton() }
        }
    }

    private suspend fun handleAnswersResult(questionsResult: QuaririxQuestionsState.QuestionsState) {
        when (questionsResult.type) {
            QuestionsType.Personal -> handleMissingData()
            QuestionsType.Escalation -> handleEscalation(questionsResult.quaririxUiModel)
            QuestionsType.Unknown -> handleUnknownQuestions()
        }
    }

    private suspend fun handleFail(staticName: String) {
        AnalyticsTracker.trackEvent(analyticsTracker, staticName)
        // Not verified by QuariRix: the customer goes on to the next verification step (the full
        // SSN while none is on file, else the ID documents, or the address while that is in progress).
        when (val step = startQuariRixInteractor.determineVerificationDestination()) {
            QuaririxStep.FullSsnStep -> applyOnView { hideProgress() }
            is QuaririxStep.KycStep -> applyOnView { showKycStatusDialog(step.kycStatus) }
            is QuaririxStep.VerifyAddressStep -> applyOnView { showKycStatus(step.kycStatus) }
        }
    }

    private fun handleEscalation(model: QuaririxUiModel) {
        AnalyticsTracker.trackEvent(analyticsTracker, "ssn_verification_escalate")
        applyOnView { launchQuaririx(model) }
    }

    private suspend fun handleSuccess(staticName: String) {
        AnalyticsTracker.trackEvent(analyticsTracker, staticName)
        // Without the US limits a plain verification success dialog is shown.
        val limitsResult = runCatching { usLimitsRepository.getAvailableLimits() }
        // The dialog id chosen here decides the buttons: 999 gets both a finish and an
        // increase-limits action, 888 only a finish.
        limitsResult.onSuccess { limits ->
            val formattedAmount = CurrencyFormatter.formatCurrency(limits.maxAmount, limits.currency, AMOUNT_PRECISION)
            applyOnView { showLimitError(formattedAmount, US_LIMITS_SUCCESS_DIALOG_CODE) }
        }
        limitsResult.onFailure {
            applyOnView { finishWithResult(SUCCESSFUL_VERIFICATION_CODE) }
        }
    }

    private fun handleMissingData() {
        reportError("Info: ssn or occupation is missing in QuariRix with answers response.")
        // the form for the missing SSN and occupation
        applyOnView { showRetry() }
    }

    private suspend fun handleUnknownQuestions() {
        reportError(
            "Unknown questions type in QuariRix with answers response. " +
                    "User will be redirected to Ixrerex."
        )
        // Tracked under the escalation failure event and shown the same failure notice as a real
        // failure.
        handleFail("ssn_verification_escalate_fail")
    }

    private fun reportError(message: String) {
        // Never thrown; the exception only carries the message and a stack trace to the crash
        // tracker.
        val error = IllegalStateException(message)
        crashTracker.logError(error)
    }

    companion object {
        /**
         * Passed to formatCurrency as the precision for the limit amount.
         */
        @VisibleForTesting
        const val AMOUNT_PRECISION = 2

        @VisibleForTesting
        const val INCREASE_LIMITS_EVENT = "quaririx_success_increase_limits"

        @VisibleForTesting
        const val SUCCESSFUL_VERIFICATION_CODE = 888

        @VisibleForTesting
        const val US_LIMITS_SUCCESS_DIALOG_CODE = 999
    }
}
