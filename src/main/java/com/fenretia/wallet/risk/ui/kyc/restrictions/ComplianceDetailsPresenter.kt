package com.fenretia.wallet.risk.ui.kyc.restrictions

import account.currency.AccountItemMapper
import activityresult.ResultStatus
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.SessionFlowManager
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.BackPressProcessor
import kotlinx.coroutines.flow.onEach
import session.SessionStorage
import session.WalletAccountSource

class ComplianceDetailsPresenter(
    private val backPressProcessor: BackPressProcessor,
    private val logoutSharedApi: SessionFlowManager,
    private val walletAccountRepository: WalletAccountSource,
    private val balanceUiModelMapper: AccountItemMapper,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider
) : BasePresenter<ComplianceDetailsView>(presenterFacade), ComplianceDetailsContract, DefaultLifecycleObserver {
    /**
     * Only SUCCESS (the form was sent) shows the success message. CANCELLED leaves the screen
     * unchanged, and ERROR shows only the error message.
     */
    override fun onComplianceFormResult(result: ResultStatus) {
        when (result) {
            ResultStatus.SUCCESS -> applyOnView { showSuccessMessage() }
            ResultStatus.ERROR -> applyOnView { showErrorMessage() }
            ResultStatus.CANCELLED -> Unit
        }
    }

    /**
     * The success message's dialog closes the screen, back to where the restriction was shown.
     * Any other dialog only goes away.
     */
    override fun onDialogDismissed(dialogId: Int) {
        if (dialogId == SUCCESS_DIALOG_ID) applyOnView { closeScreen() }
    }

    override fun onBackPressed() {
        backPressProcessor.onBackPressed()
    }

    override fun onAcknowledgeClicked() {
        // With no stored navigation target the form name is null, and the view receives that null
        // unchanged.
        applyOnView { launchComplianceForm(sessionStorage.navigationTarget?.complianceDetailsFormName) }
    }

    override fun onIconClicked() {
        // The logout tap is recorded before the view asks for confirmation.
        logoutSharedApi.release()
        applyOnView { showConfirmationDialog() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<BasePresenter>.onCreate(owner)

        // True from exitFlow (a second back press) closes the app and false asks for another
        // press. Collection starts in onCreate.
        collectFlow(
            backPressProcessor.exitFlow.onEach {
                if (it) {
                    applyOnView { closeApp() }
                } else {
                    applyOnView { showErrorMessage() }
                }
            }
        )
    }

    override fun onConfirmationPositive() {
        launchCoroutine {
            // A throwing syncState is handled as an error, so the login opens only after syncState
            // returns normally.
            runCatching { logoutSharedApi.syncState() }
                .onSuccess {
                    applyOnView { navigateToLogin() }
                }
                .onFailure { span ->
                    handleError(span)
                }
        }
    }

    override fun onScreenLoaded() {
        launchCoroutine {
            // A fetch failure is reported and no balances are displayed. Mapping runs only after a
            // successful fetch.
            runCatching { walletAccountRepository.fetchWalletAccounts() }
                .onSuccess { accounts ->
                    val balances = balanceUiModelMapper.toAccountItems(accounts)
                    applyOnView { showBalances(balances) }
                }
                .onFailure { crashReporter().reportError(it) }
        }
    }

    private companion object {
        /** The id ComplianceDetailsRestrictionActivity shows its success message with. */
        const val SUCCESS_DIALOG_ID = 321
    }
}
