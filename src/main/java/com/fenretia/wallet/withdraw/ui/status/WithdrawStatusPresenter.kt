/*
 * Drives the withdraw status screen through its view. showStatus maps the inputs to a UI state
 * with withdrawStatusMapper and hands it to renderUiState. showActionButton sends each
 * WithdrawAction to one view callback. showLoading attaches the fragment only when rafConfig is
 * enabled. resetPin clears pending login data in a coroutine, shows progress while it runs and
 * reports the result in a dialog; all view work goes through applyOnView.
 */
package com.fenretia.wallet.withdraw.ui.status

import app.auth.PendingDataStore
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.auth3.ModelProvider as PresenterFacade
import app.withdraw.WithdrawSuccess
import com.fenretia.wallet.base.ui.BasePresenter
import mapper.WithdrawStatusMapper
import fragment.host.RafConfig

class WithdrawStatusPresenter(
    private val withdrawStatusMapper: WithdrawStatusMapper,
    private val loginSharedApi: PendingDataStore,
    private val rafConfig: RafConfig,
    presenterFacade: PresenterFacade,
) : BasePresenter<WithdrawStatusActions>(presenterFacade), WithdrawStatusContract {

    override fun showStatus(
        status: WithdrawStatus,
        withdrawSuccessDomainModel: WithdrawSuccess?,
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>,
    ) {
        val uiState = withdrawStatusMapper.toUiState(
            status,
            withdrawSuccessDomainModel,
            localizedErrorTitle,
            localizedErrorMessage,
            nextBestActions,
        )

        applyOnView { renderUiState(uiState) }
    }

    /**
     * Each listed action maps to exactly one view callback. TRY_AGAIN and WITHDRAW_AGAIN share
     * onContactSupport, and GO_TO_SKRILL opens a fixed account URL.
     */
    override fun showActionButton(buttonAction: WithdrawAction) {
        when (buttonAction) {
            WithdrawAction.TRY_ANOTHER_OPTION -> applyOnView { onSecondaryAction() }
            WithdrawAction.TRY_AGAIN, WithdrawAction.WITHDRAW_AGAIN -> applyOnView { onContactSupport() }
            WithdrawAction.GO_TO_SKRILL -> applyOnView { openUrl("https://account.wallet.example/") }
            WithdrawAction.RESET_PIN -> applyOnView { onPrimaryAction() }
            WithdrawAction.GO_HOME -> applyOnView { onBack() }
        }
    }

    override fun showLoading() {
        if (rafConfig.isEnabled) {
            applyOnView { onDone() }
        }
    }

    override fun resetPin() {
        // Progress is shown before the coroutine starts. Both outcome branches hide it before
        // showing their dialog.
        applyOnView { showProgress() }
        // Clears the pending login data and reports the outcome in a dialog.
        launch {
            // runCatching turns any exception from clearPendingData into the onFailure branch
            // instead of letting it propagate.
            runCatching {
                loginSharedApi.clearPendingData()
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    onClose()
                }
            }.onFailure {
                applyOnView {
                    hideProgress()
                    onRetry()
                }
            }
        }
    }
}
