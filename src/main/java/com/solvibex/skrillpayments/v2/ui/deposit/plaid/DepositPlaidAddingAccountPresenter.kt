/*
 * Drives the deposit variant of adding a bank account through Plaid on top of the shared adding
 * presenter. After the base flow reports an added instrument, a successful session first refreshes
 * the wallet account's deposit options in the background, then hands control to the view. The view
 * calls back into startPlaidOption. ACH submits at once, while EFT first waits for the agreement
 * answer through confirmAgreement. Each path ends in the success screen, navigateToNext, or
 * finishing the activity.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.plaid

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.deposit.plaid.DepositPlaidContract.DepositPlaidContractView
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.plaid.domain.model.PlaidSession
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountPresenter
import session.SessionStorage
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import javax.inject.Inject
import plaidoption.PlaidOption

class DepositPlaidAddingAccountPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    plaidRepository: PlaidRepository,
    sessionStorage: SessionStorage,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val accountRepository: WalletAccountRepository
) : PlaidAddingBankAccountPresenter<DepositPlaidContractView>(presenterFacade, sessionStorage, plaidRepository), DepositPlaidContract.DepositPlaidContractPresenter {

    /**
     * hideLoading runs only after the refresh finishes on success, so the loader covers the
     * account fetch and refresh; a failed session skips both and goes straight to the view.
     */
    override fun handlePlaidInstrumentAdded(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        if (plaidSession.isSuccessful) {
            launchBackground {
                val account = accountRepository.fetchAccountInfo().account
                depositOptionsRepository.refreshDepositOptions(account.id, "")
                view {
                    hideLoading()
                    showPlaidOption(plaidSession, plaidOption)
                }
            }
        } else {
            view {
                hideLoading()
                showPlaidOption(plaidSession, plaidOption)
            }
        }
    }

    override fun prepareOption(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        // Clears cached deposit options before the base preparation runs, so later reads are not
        // served from the cache.
        depositOptionsRepository.clearCache()
        super.prepareOption(plaidSession, plaidOption)
    }

    override fun startPlaidOption(plaidSession: PlaidSession, plaidOption: PlaidOption) {
        // ACH goes straight to submission, while EFT goes through the agreement screen and returns
        // via confirmAgreement.
        when (plaidOption) {
            PlaidOption.ACH -> {
                submitPlaidSession(plaidSession)
            }
            PlaidOption.EFT -> view {
                launchAgreement(plaidSession)
            }
        }
    }

    private fun submitPlaidSession(plaidSession: PlaidSession) {
        // Success shows the confirmation screen with the instrument id and the session storage's
        // new-account flag; failure only calls navigateToNext.
        if (plaidSession.isSuccessful) {
            view {
                showAccountAddedSuccess(plaidSession.instrumentId, sessionStorage.isNewAccount)
            }
        } else {
            view {
                navigateToNext()
            }
        }
    }

    override fun confirmAgreement(isAccepted: Boolean, plaidSession: PlaidSession) {
        // A declined agreement submits nothing but still finishes the activity with RESULT_OK.
        if (isAccepted) {
            submitPlaidSession(plaidSession)
        } else {
            view {
                finishWithSuccess()
            }
        }
    }

    /**
     * Only swaps the view's icon to the adding-bank-account drawable.
     */
    override fun showAddingAccount() {
        view {
            setIconResource(R.drawable.ic_adding_bank_account)
        }
    }
}
