/*
 * Drives the failed-deposit dialog. When the failure state loads, it shows server-suggested action
 * buttons if there are any and remote config enables them. Otherwise it builds default buttons
 * from whether retry or another payment method is allowed. Button presses are routed by action
 * type: each is tracked and then closes the screen, returns to deposit, or fetches a next best
 * action in a coroutine and navigates to it. View calls are made inside applyOnView lambdas; the
 * private dismiss and navigate extensions forward to the view's closeScreen, navigateBackToDeposit
 * and showTryAnotherWay.
 */
package com.fenretia.wallet.deposit.ui.depositfail

import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.domain.interactor.SuggestedActionsTracker
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import deposit6.SuggestedActionDetails as SuggestedAction
import deposit6.SuggestedActions
import app.deposit6.GetNextBestActionInteractor
import app.deposit6.GetNextBestActionInteractor.UnsupportedActionException
import app.resolution.FailureResolver
import app.resolution.SuggestedActionMapper
import app.auth3.ModelProvider as PresenterFacade
import resources.R
import app.actions.model.ButtonTextSet
import app.actions.model.DialogButtonsConfig
import app.actions.model.DialogButtonsConfig.ButtonConfig
import app.actions.model.DialogButtonsConfig.ButtonConfig.ButtonAction
import app.actions.model.PaymentFailureType

/**
 * The mapper, tracker, interactor, resolver and remote config are used directly, while
 * presenterFacade is only handed to BasePresenter.
 */
internal class DepositFailedPresenter(
    private val remoteConfigRepository: DepositRemoteConfig,
    private val suggestedActionsUiModelMapper: SuggestedActionMapper,
    private val suggestedActionsTracker: SuggestedActionsTracker,
    private val getNextBestActionInteractor: GetNextBestActionInteractor,
    private val failedStateMapper: FailureResolver,
    presenterFacade: PresenterFacade,
) : BasePresenter<DepositFailedView>(presenterFacade), DepositFailedPresenterContract {

    override fun onCloseClicked() = applyOnView { dismissAfterBack() }

    override fun onActionClicked(
        action: ButtonConfig.ButtonAction,
        currencyId: String,
        amount: String,
        isGamblingPurpose: Boolean,
    ) {
        // TryWith fetches a next best action for the chosen payment option, TryAgain returns to
        // the deposit screen, Dismiss closes, and NoAction is ignored; only TryWith and TryAgain
        // carry a paymentOptionKey, which goes into tracking.
        when (action) {
            is ButtonConfig.ButtonAction.TryWith -> onTryWithClicked(
                action = action,
                paymentOption = action.paymentOptionKey,
                currencyId = currencyId,
                amount = amount,
                isGamblingPurpose = isGamblingPurpose
            )
            is ButtonConfig.ButtonAction.TryAgain -> closeAfterPaymentOption(action, action.paymentOptionKey)
            ButtonConfig.ButtonAction.Dismiss -> trackActionAndDismiss(action)
            ButtonConfig.ButtonAction.NoAction -> Unit
        }
    }

    override fun onCancelClicked() = applyOnView { dismissDialog() }

    override fun onFailureStateLoaded(
        canTryAgain: Boolean,
        canTryAnotherWay: Boolean,
        suggestedActions: SuggestedActions?
    ) {
        // Tracking runs before the remote config check, so metadata is recorded for any non-empty
        // suggestion list even when the flag then keeps it from being shown.
        trackSuggestedActionsShown(suggestedActions)

        // Suggestions are shown only if the list is non-null, non-empty and the flag is on, and
        // the flag is read only after the emptiness check passes; in every other case the resolver
        // turns the two booleans into a PaymentFailureType for default buttons.
        suggestedActions?.actions
            ?.takeIf { it.isNotEmpty() }
            ?.takeIf { remoteConfigRepository.isNextBestActionEnabled() }
            ?.let(::showSuggestedActions)
            ?: run { showFailedState(failedStateMapper.toFailureType(canTryAgain, canTryAnotherWay)) }
    }

    /**
     * Each failure type maps to one view action: FAILED closes, FAILED_TRY_AGAIN goes back to
     * deposit, FAILED_TRY_ANOTHER_WAY shows the alternative view.
     */
    override fun onStateSelected(state: PaymentFailureType) {
        when (state) {
            PaymentFailureType.FAILED -> applyOnView { dismissAfterCancel() }
            PaymentFailureType.FAILED_TRY_AGAIN -> applyOnView { navigateAfterRetry() }
            PaymentFailureType.FAILED_TRY_ANOTHER_WAY -> applyOnView { showTryAnotherWayView() }
        }
    }

    /**
     * Both checks are needed because suggestedActions is nullable and an empty list means nothing
     * is suggested.
     */
    private fun trackSuggestedActionsShown(suggestedActions: SuggestedActions?) {
        if (suggestedActions != null && suggestedActions.actions.isNotEmpty()) {
            suggestedActionsTracker.trackMetaData()
        }
    }

    private fun showSuggestedActions(suggestedActions: List<SuggestedAction>) {
        val suggestedActionsUiModel = suggestedActionsUiModelMapper.toSuggestedActions(suggestedActions)
        applyOnView { applySuggestedActions(suggestedActionsUiModel) }
    }

    private fun showFailedState(state: PaymentFailureType) {
        applyOnView { applyFailedState(state) }
    }

    private fun DepositFailedView.applySuggestedActions(suggestedActionsUiModel: DialogButtonsConfig) {
        renderSuggestedActions(suggestedActionsUiModel)
    }

    /**
     * A non-null retry message gives two buttons, so FAILED_TRY_AGAIN yields primary try_again and
     * secondary payment_failed_dialog_message, while FAILED has a null retry message and gets only
     * a primary payment_failed_dialog_message button.
     */
    private fun DepositFailedView.applyFailedState(state: PaymentFailureType) {
        val defaultActionsUiModel = getRetryMessageResId(state).let {
            if (it != null) {
                ButtonTextSet.PrimaryAndSecondary(
                    primaryButtonText = getStateMessageResId(state),
                    secondaryButtonText = it
                )
            } else {
                ButtonTextSet.OnlyPrimary(primaryButtonText = getStateMessageResId(state))
            }
        }
        showDefaultActions(defaultActionsUiModel, state)
    }

    private fun onTryWithClicked(
        action: ButtonAction,
        paymentOption: String,
        currencyId: String,
        amount: String,
        isGamblingPurpose: Boolean
    ) {
        // Tracking happens synchronously before the coroutine starts, so the click is recorded
        // even if the lookup fails.
        suggestedActionsTracker.trackAction(action, paymentOption)

        launchCoroutine {
            applyOnView { showProgress() }

            // runCatching routes any thrown error into onFailure, and getOrNull then yields null,
            // so the navigation block below runs only on success.
            runCatching {
                getNextBestActionInteractor.getNextBestAction(
                    currencyId = currencyId,
                    amount = amount,
                    isGamblingPurpose = isGamblingPurpose,
                    paymentOptionKey = paymentOption,
                )
            }.onFailure { error ->
                // Only unsupported actions are reported to the error logger
                if (error is UnsupportedActionException) {
                    errorLogger.logError(error)
                }
                // Every failure reaches the view's handleError, whether or not it was logged
                // above.
                applyOnView { handleError(error) }
            }.getOrNull()?.let { nextBestAction ->
                applyOnView {
                    // Progress is hidden before navigating, pairing with the showProgress call at
                    // the start of the coroutine.
                    hideProgress()
                    navigateToNextBestAction(nextBestAction)
                }
            }
        }
    }

    /**
     * Tracks with the payment option key, unlike trackActionAndDismiss, which tracks the action
     * alone.
     */
    private fun closeAfterPaymentOption(action: ButtonAction, paymentOption: String) {
        suggestedActionsTracker.trackAction(action, paymentOption)
        applyOnView { navigateBackToDeposit() }
    }

    private fun trackActionAndDismiss(action: ButtonAction) {
        suggestedActionsTracker.trackAction(action)
        applyOnView { dismissAfterAction() }
    }

    /**
     * Each close trigger has its own name here, yet all four wrappers end in the same closeScreen
     * call.
     */
    private fun DepositFailedView.dismissAfterAction() = closeScreen()

    private fun DepositFailedView.dismissAfterBack() = closeScreen()

    private fun DepositFailedView.dismissAfterCancel() = closeScreen()

    private fun DepositFailedView.dismissDialog() = closeScreen()

    private fun DepositFailedView.navigateAfterRetry() = navigateBackToDeposit()

    private fun DepositFailedView.showTryAnotherWayView() = showTryAnotherWay()

    /**
     * Primary button text for the default dialog; the when covers every PaymentFailureType without
     * an else, so a new type must be added here.
     */
    @StringRes
    private fun getStateMessageResId(state: PaymentFailureType): Int {
        return when (state) {
            PaymentFailureType.FAILED -> R.string.payment_failed_dialog_message
            PaymentFailureType.FAILED_TRY_AGAIN -> R.string.try_again
            PaymentFailureType.FAILED_TRY_ANOTHER_WAY -> R.string.payment_failed_try_another_way_dialog_message
        }

    }

    /**
     * Secondary button text; returning null for FAILED is what makes applyFailedState build a
     * single-button set.
     */
    @StringRes
    private fun getRetryMessageResId(state: PaymentFailureType): Int? {
        return when (state) {
            PaymentFailureType.FAILED_TRY_AGAIN, PaymentFailureType.FAILED_TRY_ANOTHER_WAY -> {
                R.string.payment_failed_dialog_message
            }
            else -> null
        }
    }
}
