/*
 * Observes the wallet account flow and updates the transfers view for each non-null account it
 * emits. A restricted account shows only its details, and any other account shows its balance
 * together with its details. A failure in the flow shows an error state and is reported.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import kg.WalletAccountRecord
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject

internal class TransfersPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val accountRepository: WalletAccountRepository
) : BasePresenter<TransfersContract.TransfersView>(presenterFacade), TransfersContract.TransfersPresenterApi {

    override fun init() {
        launchFlow(
            accountRepository.observeAccount()
                .filterNotNull()
                .onEach { account -> showAccount(account) }
                .catch { error -> handleError(error) }
        )
    }

    private fun handleError(error: Throwable) {
        applyOnView { showError() }
        reportError(error)
    }

    private fun showAccount(account: WalletAccountRecord) {
        // A restricted account's balance is never passed to the view.
        if (account.details.isRestricted) {
            applyOnView { showAccountDetails(account.details) }
        } else {
            applyOnView { showBalance(account.balance, account.details) }
        }
    }
}
