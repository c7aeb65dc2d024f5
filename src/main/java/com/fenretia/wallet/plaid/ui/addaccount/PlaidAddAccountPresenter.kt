/*
 * Presenter that turns the outcome of a bank-link flow into repository calls and view states. init
 * fetches an existing bank account and shows its name and mask. onLinkResult branches on success,
 * error or cancel. A success with a public token is verified, and one without a token creates a
 * new bank account. An error is reported only when a token exists. Confirmed results end in
 * showAccountId, and failures in showFailure.
 */
package com.fenretia.wallet.plaid.ui.addaccount

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.plaid.ui.addaccount.addnative.LinkResult
import com.fenretia.wallet.shared.utils.AppPackageProvider
import com.pelleza.link.result.LinkSuccessMetadata
import ew.PlaidRepository
import hw.PlaidAddAccountContract
import hw.PlaidAddAccountView
import p50.PlaidOption
import app.auth3.ModelProvider as PresenterFacade

internal class PlaidAddAccountPresenter(
    private val plaidRepository: PlaidRepository,
    private val appPackageProvider: AppPackageProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<PlaidAddAccountView>(presenterFacade), PlaidAddAccountContract {

    @Suppress("FunctionParameterNaming")
    override fun onLinkResult(
        plaidOption: PlaidOption,
        publicToken: String?,
        linkResult: LinkResult
    ) {
        // Cancelled skips the repository and the view-state reset and goes straight to the error
        // display.
        when (linkResult) {
            is LinkResult.Success -> handlePlaidResult(plaidOption, publicToken, linkResult)
            is LinkResult.Error -> handleExitResult(plaidOption, publicToken, linkResult)
            is LinkResult.Cancelled -> showFailure()
        }
    }

    override fun init(accountId: String?) {
        applyOnView { clearViewState() }
        // accountId may be null and is passed to the repository unchanged. clearError and
        // showBankAccount run only after getBankAccount returns.
        launchWithErrorHandling {
            val bankAccountInfo =
                plaidRepository.getBankAccount(appPackageProvider.packageName, accountId)
            applyOnView {
                clearError()
                showBankAccount(bankAccountInfo.accountName, bankAccountInfo.accountMask)
            }
        }
    }

    @Suppress("FunctionParameterNaming")
    private fun handleExitResult(
        plaidOption: PlaidOption,
        publicToken: String?,
        linkResult: LinkResult.Error
    ) {
        applyOnView { clearViewState() }
        // Without a public token there is nothing to report, so the failure is shown at once.
        if (publicToken == null) {
            showFailure()
        } else {
            launchCoroutine {
                // runCatching keeps a failing report inside the coroutine, and both outcomes lead
                // to the same error display.
                runCatching {
                    plaidRepository.reportExit(
                        linkResult.requestId,
                        publicToken,
                        plaidOption,
                        linkResult.exit.error,
                        linkResult.exit.metadata
                    )
                }.onSuccess {
                    // An exited link flow always ends in the failure state, reported or not
                    showFailure()
                }.onFailure { showFailure() }
            }
        }
    }

    @Suppress("FunctionParameterNaming")
    private fun handlePlaidResult(
        plaidOption: PlaidOption,
        publicToken: String?,
        linkResult: LinkResult.Success
    ) {
        // A public token routes the result through verifySuccess. Otherwise a new bank account is
        // created from the link token, metadata and account id.
        if (publicToken != null) {
            verifySuccess(
                linkResult.accountId,
                linkResult.token,
                plaidOption,
                publicToken,
                linkResult.metadata
            )
        } else {
            applyOnView { clearViewState() }
            launchWithErrorHandling {
                plaidRepository.createBankAccount(
                    linkResult.token,
                    linkResult.metadata,
                    linkResult.accountId
                )
                // Reached only after createBankAccount returns without throwing.
                showAccountId(linkResult.accountId)
            }
        }
    }

    @Suppress("FunctionParameterNaming")
    private fun verifySuccess(
        accountId: String,
        token: String,
        plaidOption: PlaidOption,
        publicToken: String,
        metadata: LinkSuccessMetadata
    ) {
        applyOnView { clearViewState() }
        launchCoroutine {
            // Verification failures are caught here and mapped to the error display rather than
            // left to launchWithErrorHandling.
            runCatching {
                plaidRepository.verifyBankAccount(
                    accountId, token, publicToken, plaidOption, metadata
                )
            }.onSuccess {
                showAccountId(accountId)
            }.onFailure {
                showFailure()
            }
        }
    }

    private fun showFailure() {
        applyOnView {
            clearError()
            showError()
        }
    }

    private fun showAccountId(accountId: String) {
        applyOnView {
            clearError()
            // The id must be numeric: "12345" becomes 12345L, while a non-numeric id makes toLong
            // throw NumberFormatException.
            showAccount(accountId.toLong())
        }
    }
}
