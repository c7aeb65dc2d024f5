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
import kyc4.KycStatusEvaluator
import session.SessionStorage
import session.WalletAccountSource

class ComplianceDetailsPresenter(
    private val backPressProcessor: BackPressProcessor,
    private val logoutSharedApi: SessionFlowManager,
    private val walletAccountRepository: WalletAccountSource,
    private val balanceUiModelMapper: AccountItemMapper,
    private val kycStatusHelper: KycStatusEvaluator,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider
) : BasePresenter<ComplianceDetailsView>(presenterFacade), ComplianceDetailsContract, DefaultLifecycleObserver {
    /**
     * Only SUCCESS re-evaluates the KYC state. CANCELLED leaves the screen unchanged, and ERROR
     * shows only the general error.
     */
    override fun onResult(result: ResultStatus) {
        when (result) {
            ResultStatus.SUCCESS -> showKycStatus()
            ResultStatus.ERROR -> applyOnView { showGeneralError() }
            ResultStatus.CANCELLED -> Unit
        }
    }

    /**
     * Every dialog result hides the dialog, whatever its id.
     */
    override fun onDialogResult(dialogId: Int) {
        applyOnView { hideDialog() }
    }

    override fun onBackPressed() {
        backPressProcessor.onBackPressed()
    }

    override fun onDocumentClicked() {
        // With no stored navigation target the form name is null, and the view receives that null
        // unchanged.
        applyOnView { showFormName(sessionStorage.getNavigationTarget()?.complianceDetailsFormName) }
    }

    override fun onLogoutClicked() {
        // The session flow is released before the view is told about the logout.
        logoutSharedApi.release()
        applyOnView { onLogout() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // True from exitFlow shows the primary action and false shows the secondary one.
        // Collection starts in onCreate.
        collectFlow(
            backPressProcessor.exitFlow.onEach {
                if (it) {
                    applyOnView { displayPrimaryAction() }
                } else {
                    applyOnView { displaySecondaryAction() }
                }
            }
        )
    }

    override fun onLogoutConfirmed() {
        launchCoroutine {
            // A throwing syncState is caught and reported, so onLogoutSuccess is reached only
            // after syncState returns normally.
            runCatching { logoutSharedApi.syncState() }
                .onSuccess {
                    applyOnView { onLogoutSuccess() }
                }
                .onFailure { span ->
                    reportError(span)
                }
        }
    }

    override fun loadAccountBalances() {
        launchCoroutine {
            // A fetch failure is reported and no balances are displayed. Mapping runs only after a
            // successful fetch.
            runCatching { walletAccountRepository.fetchWalletAccounts() }
                .onSuccess { accounts ->
                    val balances = balanceUiModelMapper.invoke(accounts)
                    applyOnView { displayBalances(balances) }
                }
                .onFailure { reportError(it) }
        }
    }

    private fun showKycStatus() {
        val navigationTarget = sessionStorage.getNavigationTarget()
        // Without a stored navigation target this always shows the restrictions, never the
        // KYC-required state.
        if (navigationTarget != null && kycStatusHelper.isKycInProgress(navigationTarget)) {
            applyOnView { showKycRequired() }
        } else {
            applyOnView { showRestrictions() }
        }
    }
}
