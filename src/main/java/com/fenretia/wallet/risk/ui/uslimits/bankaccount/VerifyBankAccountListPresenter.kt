/*
 * Drives the bank account list screen. On init it loads the available deposit keys and turns each
 * one into a VerifyBankAccountUiModel. If there are no keys, it opens the Plaid flow at once;
 * otherwise it shows the list. It also turns Plaid status updates, dialog ids, taps on add and web
 * verify, and legal document taps into view calls made through applyOnView. Progress is shown
 * before each asynchronous load and hidden after it finishes, and the work that needs a loaded
 * result runs inside launchCoroutine.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.domain.repository.WalletLinksRepository
import app.auth3.ModelProvider
import app.deposit3.DepositDataSource
import legal.LegalDisclosure
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import app.plaid.TorteBexStatus
import app.resources3.ResourceIds
import verifybank.ui.VerifyBankAccountUiModel

/**
 * Presenter class for verified bank account list
 */
class VerifyBankAccountListPresenter(
    presenterFacade: ModelProvider,
    private val depositSharedApi: DepositDataSource,
    private val walletLinksRepository: WalletLinksRepository,
    private val resources: Resources
) : BasePresenter<VerifyBankAccountListView>(presenterFacade),
    VerifyBankAccountListPresenterContract {

    /**
     * Progress is shown before the coroutine starts and hidden inside it before rendering.
     * onDialogAction with id 0 calls this again to reload.
     */
    override fun init() {

        applyOnView {
            showProgress()
        }
        launchCoroutine {

            // Each key becomes one model, in the same order. If this call throws, the lines after
            // it in this block do not run, so hideProgress is skipped.
            val availableAccounts = depositSharedApi.getAvailableKeys().map { currentKey ->
                VerifyBankAccountUiModel(currentKey)
            }

            applyOnView {
                hideProgress()
            }

            renderWithdrawOptions(availableAccounts)
        }
    }

    /**
     * Loading shows the Plaid cancel state. Idle dismisses the dialog only when there are no
     * active accounts. Dismissed and Failed change nothing on the view.
     */
    override fun onPlaidResult(plaidResult: TorteBexStatus, hasActiveAccounts: Boolean) {
        when (plaidResult) {
            is TorteBexStatus.VerificationState -> handlePlaidResult(plaidResult)
            is TorteBexStatus.Loading -> applyOnView { showPlaidCancel() }
            is TorteBexStatus.Idle -> {
                // For example, Idle with hasActiveAccounts set to true leaves the dialog open.
                if (!hasActiveAccounts) {
                    applyOnView { dismissDialog() }
                }
            }
            is TorteBexStatus.Dismissed -> Unit
            is TorteBexStatus.Failed -> Unit
        }
    }

    override fun onRefresh() {
        applyOnView { refreshView() }
    }

    /**
     * Verified shows success and Unverified shows the Plaid error. Both cases are listed, so the
     * when covers the whole type.
     */
    private fun handlePlaidResult(plaidResult: TorteBexStatus.VerificationState) {
        when (plaidResult) {
            is TorteBexStatus.VerificationState.Verified ->
                applyOnView { showPlaidSuccess() }

            is TorteBexStatus.VerificationState.Unverified ->
                applyOnView { showPlaidError() }
        }
    }

    private fun renderWithdrawOptions(availableAccounts: List<VerifyBankAccountUiModel>) {
        // An empty list skips the list UI and opens Plaid directly with the default onboarding. A
        // non-empty list hides the empty state, fills the list and then shows the content.
        if (availableAccounts.isEmpty()) {
            val plaidConfig = PlaidConfig(
                plaidOption = PlaidOption.ACH,
                onboardingConfig = PlaidOnboardingConfig.DefaultOnboardingConfig,
                failureConfig = PlaidFailureConfig.DefaultFailureConfig,
                instrumentId = null,
                shouldHandleMobileNumberVerification = false
            )
            applyOnView {
                showPlaidConfig(
                    plaidConfig
                )
            }
        } else {
            applyOnView {
                hideEmptyState()
                showWithdrawList(availableAccounts)
                showContent()
            }
        }
    }

    /**
     * The event is tracked before Plaid opens. Unlike the empty-list path, this uses the hidden
     * onboarding config.
     */
    override fun onAddBankAccountClicked() {
        analyticsTracker.trackEvent(ADD_BANK_ACCOUNT_SELECTED_EVENT)
        val plaidConfig = PlaidConfig(
            plaidOption = PlaidOption.ACH,
            onboardingConfig = PlaidOnboardingConfig.HiddenOnboardingConfig,
            failureConfig = PlaidFailureConfig.DefaultFailureConfig,
            instrumentId = null,
            shouldHandleMobileNumberVerification = false
        )
        applyOnView {
            showPlaidConfig(
                plaidConfig
            )
        }
    }

    /**
     * The progress shown here is hidden in openWebLink once the link has loaded.
     */
    override fun onGoToWebClicked() {
        applyOnView { showProgress() }
        analyticsTracker.trackEvent(VERIFY_BANK_ACCOUNT_SELECTED_EVENT)

        launchCoroutine {
            val link = walletLinksRepository.loadBankVerificationLink()
            openWebLink(link)
        }
    }

    /**
     * Only ids 0 and 3 are handled; any other id is ignored.
     */
    override fun onDialogResult(dialogId: Int) {
        when (dialogId) {
            0 -> applyOnView {
                dismissDialog()
            }
            3 -> applyOnView {
                openLink("https://account.example/")
            }
        }
    }

    override fun onTermsClicked() {
        val terms = resources.getString(ResourceIds.bank_account_terms)
        applyOnView {
            showAgreement(LegalDisclosure.AchDisclosure(legal.AchDocumentType.TERMS), terms)
        }
    }

    /**
     * Id 0 reruns init, which shows progress and reloads the accounts. Id 2 dismisses the dialog.
     * Id 3 opens Plaid with the same values as onAddBankAccountClicked but tracks no event. Other
     * ids do nothing.
     */
    override fun onDialogAction(dialogId: Int) {
        when (dialogId) {
            0 ->
                applyOnView { init() }
            2 ->
                applyOnView { dismissDialog() }
            3 ->
                applyOnView {
                    this.showPlaidConfig(
                        PlaidConfig(
                            PlaidOption.ACH,
                            PlaidOnboardingConfig.HiddenOnboardingConfig,
                            PlaidFailureConfig.DefaultFailureConfig,
                            null,
                            false
                        )
                    )
                }
        }
    }

    /**
     * Hides the progress that onGoToWebClicked showed, then opens the loaded link.
     */
    private fun openWebLink(bankVerificationLink: String) {
        applyOnView {
            hideProgress()
            openLink(bankVerificationLink)
        }
    }

    /**
     * The localized string is passed as the title and paired with the privacy policy disclosure
     * type, as onTermsClicked does for the terms.
     */
    override fun onPrivacyPolicyClicked() {
        val privacyPolicy = resources.getString(ResourceIds.bank_account_privacy_policy)
        applyOnView {
            showAgreement(LegalDisclosure.AchDisclosure(legal.AchDocumentType.PRIVACY_POLICY), privacyPolicy)
        }
    }

    /**
     * Public and marked for testing so tests can check the exact event names passed to trackEvent.
     */
    companion object {
        @VisibleForTesting
        const val ADD_BANK_ACCOUNT_SELECTED_EVENT = "us_limits_add_bank_account_selected"

        @VisibleForTesting
        const val VERIFY_BANK_ACCOUNT_SELECTED_EVENT = "us_limits_verify_bank_account_selected"
    }
}
