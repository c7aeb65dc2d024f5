/*
 * Declares the calls the bank account list screen makes into its presenter: loading, Plaid status,
 * dialog outcomes by integer id, and taps on add, web verify, terms and privacy.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import app.mvp.MvpPresenter
import app.plaid.TorteBexStatus

/**
 * Presenter contract for the verified bank account list
 */
interface VerifyBankAccountListPresenterContract : MvpPresenter<VerifyBankAccountListView> {
    fun init()
    fun onPlaidResult(plaidResult: TorteBexStatus, hasActiveAccounts: Boolean)
    fun onRefresh()
    fun onDialogResult(dialogId: Int)
    fun onDialogAction(dialogId: Int)
    fun onAddBankAccountClicked()
    fun onTermsClicked()
    fun onGoToWebClicked()
    fun onPrivacyPolicyClicked()
}
