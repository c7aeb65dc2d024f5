package com.fenretia.wallet.risk.ui.quaririx

import analytics.Logger2 as Logger
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.quaririx.MessageDialogListener.Questions.QuestionsType
import com.fenretia.wallet.utils.BackPressProcessor
import activityresult.CurrencyFormatter
import quaririx.ui.QuaririxUiModel
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider
import app.risk.repository.UsLimitsRepository

/**
 * Drives the QuariRix verification screen: starts verification, routes the interactor's result to
 * escalation, failure or success dialogs, and maps dialog button clicks back by dialog id.
 */
internal class QuariRixStartPresenter(
    private val startQuariRixInteractor: StartQuariRixInteractor,
    private val onBackPressedProcessor: BackPressProcessor,
    private val usLimitsRepository: UsLimitsRepository,
    private val crashTracker: Logger,
    presenterFacade: ModelProvider
) : BasePresenter<QuariRixStartView>(presenterFacade), ComplianceFormView {

    override fun onContinueClick() {
        applyOnView { finishVerification() }
    }

    override fun onSecondaryDialogButtonClick(dialogId: Int) {
        // Only the US limits dialog has a secondary action.
        if (dialogId == US_LIMITS_SUCCESS_DIALOG_CODE) {
            applyOnView { openIncreaseLimits() }
            AnalyticsTracker.trackEvent(analyticsTracker, INCREASE_LIMITS_EVENT)
        } else {
            applyOnView { close() }
            reportError("Unsupported secondary dialog code: $dialogId")
        }
    }

    override fun onQuaririxEscalationResult(code: Int) {
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.processEscalationResult(code)
            handleResult(result)
        }
    }

    override fun onPrimaryDialogButtonClick(dialogId: Int) {
        // Both success dialogs finish on the primary button; any other id closes the screen and is
        // logged.
        if (dialogId == SUCCESSFUL_VERIFICATION_CODE || dialogId == US_LIMITS_SUCCESS_DIALOG_CODE) {
            applyOnView { finishVerification() }
        } else {
            applyOnView { close() }
            reportError("Unsupported primary dialog code: $dialogId")
        }
    }

    override fun onVerifyButtonClick() {
        // Every branch reached from handleQuestionsResult hides this loading state again.
        applyOnView { showLoading() }
        launchWithDefaultErrorHandling {
            val result = startQuariRixInteractor.startVerification()
            handleQuestionsResult(result)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each back press either closes the screen or navigates back.
        collectInPresenterScope(
            onBackPressedProcessor.observeBackPress()
                .onEach { shouldClose ->
                    applyOnView {
                        if (shouldClose) {
                            close()
                        } else {
                            navigateBack()
                        }
                    }
                }
        )
    }

    override fun onBackPressed() {
        // The processor decides between closing and going back; the answer arrives through the
        // flow collected in onCreate.
        onBackPressedProcessor.onBackPressed()
    }

    private suspend fun handleResult(result: EscalationResult) {
        when (result) {
            // Each outcome is tracked under its own escalation event before the dialog is shown.
            EscalationResult.Pass -> handleSuccess("ssn_verification_escalate_pass")
            EscalationResult.Fail -> handleFail("ssn_verification_escalate_fail")
        }
    }

    private suspend fun handleQuestionsResult(result: MessageDialogListener) {
        when (result) {
            is MessageDialogListener.Questions -> handleAnswersResult(result)
            is MessageDialogListener.Pass -> handleSuccess("occupation_and_four_digit_ssn_pass")
            is MessageDialogListener.Fail -> handleFail("occupation_and_four_digit_ssn_fail")
            is MessageDialogListener.Success -> applyOnView {
                hideLoading()
                finishVerification()
            }
        }
    }

    private suspend fun handleAnswersResult(questionsResult: MessageDialogListener.Questions) {
        when (questionsResult.type) {
            QuestionsType.Personal -> handleMissingData()
            QuestionsType.Escalation -> handleEscalation(questionsResult.model)
            QuestionsType.Unknown -> handleUnknownQuestions()
        }
    }

    private suspend fun handleFail(staticName: String) {
        AnalyticsTracker.trackEvent(analyticsTracker, staticName)
        // Loading is hidden before the notice is fetched, so no spinner shows while the notice
        // loads.
        applyOnView { hideLoading() }
        when (val notice = startQuariRixInteractor.loadFailureNotice()) {
            Notice.Generic -> applyOnView { showGenericFailure() }
            is Notice.Message -> applyOnView { showFailureMessage(notice.text) }
            is Notice.Details -> applyOnView { showFailureDetails(notice.details) }
        }
    }

    private fun handleEscalation(model: QuaririxUiModel) {
        AnalyticsTracker.trackEvent(analyticsTracker, "ssn_verification_escalate")
        applyOnView {
            hideLoading()
            showEscalation(model)
        }
    }

    private suspend fun handleSuccess(staticName: String) {
        AnalyticsTracker.trackEvent(analyticsTracker, staticName)
        // Without the US limits a plain verification success dialog is shown.
        val limitsResult = runCatching { usLimitsRepository.getAvailableLimits() }
        // The dialog id chosen here decides the buttons: 999 gets both a finish and an
        // increase-limits action, 888 only a finish.
        limitsResult.onSuccess { limits ->
            val formattedAmount = CurrencyFormatter.formatCurrency(limits.maxAmount, limits.currency, AMOUNT_PRECISION)
            applyOnView {
                hideLoading()
                showUsLimitsDialog(
                    formattedAmount = formattedAmount,
                    dialogId = US_LIMITS_SUCCESS_DIALOG_CODE
                )
            }
        }
        limitsResult.onFailure {
            applyOnView {
                hideLoading()
                showVerificationSuccessDialog(SUCCESSFUL_VERIFICATION_CODE)
            }
        }
    }

    private fun handleMissingData() {
        reportError("Info: ssn or occupation is missing in QuariRix with answers response.")
        applyOnView {
            hideLoading()
            showMissingDataError()
        }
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
