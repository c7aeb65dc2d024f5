/*
 * Drives a bank-linking flow. It first requests a link token. It then sends the link outcome down
 * one of two paths: verification reporting when an instrument id is present, or bank account
 * creation when it is absent. Each repository call runs in a coroutine started by a base presenter
 * helper and is wrapped in runCatching, so failures turn into view callbacks rather than thrown
 * exceptions. Every path ends with the view hiding progress and then either resuming a session or
 * being asked to retry.
 */
package app.plaid.link

import app.auth3.ModelProvider as PresenterFacade
import app.plaid.PlaidOption
import app.core.AppPackageProvider
import app.plaid.link.PlaidSessionCallbacks as PlaidContract
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountResult
import com.pelleza.link.result.LinkSuccessMetadata

internal class PlaidAddAccountPresenter(
    private val repository: PlaidRepository,
    private val appPackageProvider: AppPackageProvider,
    presenterFacade: PresenterFacade
) : BasePresenter<PlaidContract>(presenterFacade), PlaidAddAccountCallbacks {

    /**
     * The instrument id may be null and is passed through unchanged to createLinkToken, together
     * with the app label from the provider.
     */
    override fun onInstrumentSelected(instrumentId: String?) {
        applyOnView { it.showProgress() }

        launchInScope {
            runCatching {
                repository.createLinkToken(appPackageProvider.getLabel(), instrumentId)
            }.onSuccess { tokenResponse ->
                applyOnView {
                    it.hideProgress()
                    it.onLinkTokenReceived(tokenResponse.linkToken, tokenResponse.sessionId)
                }
            }.onFailure {
                // Any exception inside runCatching, including one from getLabel, ends here, so the
                // view hides progress and is asked to retry.
                showError()
            }
        }
    }

    override fun onPlaidLinkResult(plaidOption: PlaidOption, instrumentId: String?, linkResult: PlaidAddAccountResult) {
        when (linkResult) {
            is PlaidAddAccountResult.Success -> {
                handlePlaidResult(
                    plaidOption,
                    instrumentId,
                    linkResult
                )
            }
            is PlaidAddAccountResult.Exit -> {
                handleExitResult(
                    plaidOption,
                    instrumentId,
                    linkResult
                )
            }
            is PlaidAddAccountResult.Cancelled ->
                showError()
        }
    }

    private fun handleExitResult(
        plaidOption: PlaidOption,
        instrumentId: String?,
        linkResult: PlaidAddAccountResult.Exit
    ) {
        applyOnView {
            it.showProgress()
        }

        // With no instrument id there is nothing to report against, so the error is shown at once
        // without starting a coroutine.
        instrumentId?.let {
            launchWithErrorHandling {
                // The failure is reported on a best-effort basis; the user sees the error either way.
                runCatching {
                    // runCatching discards any failure of this report, so the error display below
                    // still runs.
                    repository.reportVerificationFailure(
                        linkResult.plaidSessionId,
                        instrumentId,
                        plaidOption,
                        linkResult.exit.error,
                        linkResult.exit.metadata
                    )
                }
                // Runs after the report attempt whether it succeeded or failed. An exit always
                // ends in a retry request.
                showError()
            }
        } ?: showError()
    }

    private fun handlePlaidResult(
        plaidOption: PlaidOption,
        instrumentId: String?,
        linkResult: PlaidAddAccountResult.Success
    ) {
        // The presence of an instrument id decides the path: verify that existing instrument, or
        // create a new bank account from the public token.
        instrumentId?.let {
            verifySuccess(
                linkResult.plaidSessionId,
                linkResult.plaidPublicToken,
                plaidOption,
                it,
                linkResult.plaidMetadata
            )
        } ?: run {
            applyOnView {
                it.showProgress()
            }
            launchInScope {
                runCatching {
                    repository.createBankAccount(
                        linkResult.plaidPublicToken,
                        linkResult.plaidMetadata,
                        linkResult.plaidSessionId
                    )
                }.onSuccess {
                    // The session id is taken from the link result, not from the value
                    // createBankAccount returns.
                    showSession(linkResult.plaidSessionId)
                }.onFailure {
                    showError()
                }
            }
        }
    }

    private fun verifySuccess(
        plaidSessionId: String,
        plaidPublicToken: String,
        opportunity: PlaidOption,
        instrumentId: String,
        metadata: LinkSuccessMetadata
    ) {
        applyOnView {
            it.showProgress()
        }
        launchWithErrorHandling {
            runCatching {
                repository.reportVerificationSuccess(
                    plaidSessionId,
                    plaidPublicToken,
                    instrumentId,
                    opportunity,
                    metadata
                )
            }.onSuccess {
                // Verification success resumes the same session id that the link result carried.
                showSession(plaidSessionId)
            }.onFailure {
                showError()
            }
        }
    }

    private fun showSession(sessionId: String) {
        applyOnView {
            displaySession(sessionId, it)
        }
    }

    private fun showError() {
        applyOnView { displayError(it) }
    }

    private fun displaySession(sessionId: String, view: PlaidContract) {
        with(view) {
            hideProgress()
            // The session id must parse as a Long; for example "42" resumes session 42L.
            onSessionResumed(sessionId.toLong())
        }
    }

    private fun displayError(view: PlaidContract) {
        with(view) {
            hideProgress()
            // A retry request is the only failure signal the view receives; no error details are
            // passed to it.
            onRetryRequested()
        }
    }
}
