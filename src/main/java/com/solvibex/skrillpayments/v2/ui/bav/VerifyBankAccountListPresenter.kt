/*
 * Runs the bank account verification screen. On init it takes the cached account, or fetches one,
 * then loads ACH deposit options and maps each option's name to a list item. An empty result opens
 * Plaid link in its Empty state; otherwise the account list is shown. Click handlers report
 * analytics and open Plaid, a web page or dialogs, and Plaid results become loading, success,
 * failure or dismissal states. All view changes go through postViewAction, and repository calls
 * run inside launch.
 */
package com.solvibex.skrillpayments.v2.ui.bav

import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import ck.DepositMethod
import com.fenretia.wallet.base.ui.BasePresenter
import i10.WalletLinksRepository
import i7.BankAccountPresenter
import i7.BankAccountView
import j6.LinksRepository
import j7.AccountListItem
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import l60.AnalyticsTracker2
import p50.PlaidOption
import t60.AccountRepository
import v50.PlaidConfig
import v50.PlaidConfigState
import v50.PlaidFailureConfig
import v50.PlaidResult
import wallet.model.WalletAccount
import app.auth3.ModelProvider as PresenterFacade
import z90.TextUtils2

class VerifyBankAccountListPresenter(
    presenterFacade: PresenterFacade,
    private val linksRepository: LinksRepository,
    private val accountRepository: AccountRepository,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val walletLinksRepository: WalletLinksRepository
) : BasePresenter<BankAccountView>(presenterFacade), BankAccountPresenter {

    override fun onAccountDetailsSelected(id: String?) {
        // A null id is ignored, so no view action is posted.
        id ?: return
        postViewAction { it.selectAccount(id) }
    }

    /**
     * Behaves exactly like onAccountDetailsSelected: both select the account on the view.
     */
    override fun onAccountSelected(id: String?) {
        id ?: return
        postViewAction { it.selectAccount(id) }
    }

    override fun onGoToWebClicked() {
        // Loading stays visible while the URL is fetched; showOpenedUrl hides it once the URL
        // arrives.
        postViewAction {
            it.showLoading()
        }

        AnalyticsTracker2.report(analyticsTracker, "us_limits_verify_bank_account_selected")

        launch {
            val url = walletLinksRepository.getUrl()

            showOpenedUrl(url)
        }
    }

    override fun onAdditionalInfoRequested() {
        postViewAction { it.showAdditionalInfo() }
    }

    override fun onAddBankAccountClicked() {
        AnalyticsTracker2.report(analyticsTracker, "us_limits_add_bank_account_selected")

        postViewAction {
            it.showPlaidLink(
                PlaidConfig(
                    type = PlaidOption.ACH,
                    state = PlaidConfigState.Default,
                    failureConfig = PlaidFailureConfig.Default,
                    token = null,
                    expired = false
                )
            )
        }
    }

    override fun init() {
        postViewAction { it.showLoading() }

        launch {
            // fetchAccount is called only when getCachedAccount returns null.
            val account = accountRepository.getCachedAccount() ?: accountRepository.fetchAccount()

            loadWithdrawOptions(account)
        }
    }

    // buttonTag identifies the dialog whose button was clicked
    override fun onInfoDialogPrimaryClick(buttonTag: Int) {
        // Tag 0 re-runs init from inside a view action, tag 3 opens Plaid in its Default state,
        // and tag 2 dismisses the dialog. Any other tag does nothing.
        when (buttonTag) {
            0 -> {
                postViewAction { init() }
            }

            3 -> {
                postViewAction {
                    it.showPlaidLink(
                        PlaidConfig(
                            type = PlaidOption.ACH,
                            state = PlaidConfigState.Default,
                            failureConfig = PlaidFailureConfig.Default,
                            token = null,
                            expired = false
                        )
                    )
                }
            }

            2 -> {
                postViewAction { it.dismissDialog() }
            }
        }
    }

    override fun onInfoDialogSecondaryClick(buttonTag: Int) {
        // Tag 3 opens the portal page and tag 0 dismisses the dialog. Any other tag, including 2,
        // is ignored.
        when (buttonTag) {
            3 -> {
                postViewAction { it.openUrl(PORTAL_URL) }
            }

            0 -> {
                postViewAction { it.dismissDialog() }
            }
        }
    }

    override fun onPlaidResult(result: PlaidResult, isUrgent: Boolean) {
        when (result) {
            is PlaidResult.Finished -> handlePlaidFlowResult(result)

            is PlaidResult.Launched -> postViewAction { it.showPlaidLoading() }

            is PlaidResult.Exited -> {
                // An exit flagged as urgent leaves the dialog in place.
                if (!isUrgent) {
                    postViewAction { it.dismissDialog() }
                }
            }

            // These results post nothing, so the view keeps its current state.
            PlaidResult.Pending, is PlaidResult.Other -> {}
        }
    }

    override fun getTermsAndConditionsUrls() {
        launch {
            val links = linksRepository.getLinks(ACH_SCREEN_ID)

            // Only the privacy link falls back to the built-in URL when it has no text. The terms
            // link is passed on as returned.
            val privacyPolicyUrl = if (TextUtils2.hasText(links.privacyPolicyUrl)) {
                links.privacyPolicyUrl
            } else {
                PRIVACY_POLICY_URL
            }

            postViewAction {
                it.showTermsAndConditions(links.termsAndConditionsUrl, privacyPolicyUrl)
            }
        }
    }

    private fun handlePlaidFlowResult(result: PlaidResult.Finished) {
        when (result) {
            is PlaidResult.Finished.Success -> {
                postViewAction { it.showPlaidSuccess() }
            }

            is PlaidResult.Finished.Failure -> {
                postViewAction { it.showPlaidFailure() }
            }
        }
    }

    private suspend fun loadWithdrawOptions(account: WalletAccount) {
        // Only the outer block's failures reach onFailure. If fetchOptions succeeds but getOptions
        // throws, the inner default gives zero items. updateAccountList then opens Plaid in its
        // Empty state instead of reporting an error.
        runCatching {
            depositOptionsRepository.fetchOptions(account.id, "")

            runCatching {
                depositOptionsRepository.getOptions(DepositMethod.ACH)
            }.getOrDefault(emptyList())
                .map {
                    AccountListItem(it.name)
                }
        }.onSuccess { items ->
            postViewAction {
                // Loading is hidden only on success. On failure it is never hidden here.
                it.hideLoading()
            }

            updateAccountList(items)
        }.onFailure { error ->
            analyticsTracker.track(
                AnalyticsEvent.Builder()
                    .asError()
                    .name("deposit_options_error")
                    .build()
            )

            // The error is tracked first and then rethrown, so it leaves loadWithdrawOptions and
            // the launch block in init.
            throw error
        }
    }

    private fun updateAccountList(
        list: List<AccountListItem>
    ) {
        // An empty list never reaches setAccounts. The user is sent to Plaid link with the Empty
        // state so a bank account can be added.
        if (list.isEmpty()) {
            postViewAction {
                it.showPlaidLink(
                    PlaidConfig(
                        type = PlaidOption.ACH,
                        state = PlaidConfigState.Empty,
                        failureConfig = PlaidFailureConfig.Default,
                        token = null,
                        expired = false
                    )
                )
            }
        } else {
            // All three calls run in one view action, so the list is shown, filled and the empty
            // state hidden together.
            postViewAction {
                it.showAccountList()
                it.setAccounts(list)
                it.hideEmptyState()
            }
        }
    }

    private fun showOpenedUrl(url: String) {
        // Loading is hidden before the URL opens, which ends the spinner started in
        // onGoToWebClicked.
        postViewAction {
            it.hideLoading()
            it.openUrl(url)
        }
    }

    companion object {
        private const val PRIVACY_POLICY_URL = "https://www.payments.example/en/footer/privacy-policy/"
        private const val PORTAL_URL = "https://account.payments.example/"
        private const val ACH_SCREEN_ID = "ach-deposit"
    }
}
