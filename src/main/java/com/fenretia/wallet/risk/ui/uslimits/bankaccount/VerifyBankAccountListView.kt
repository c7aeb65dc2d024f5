/*
 * Lists what the presenter can drive on the screen beyond ProgressErrorView: starting Plaid and
 * showing its outcome, the account list and content state, dialogs, links and legal agreements.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import app.auth3.ProgressErrorView
import legal.LegalDisclosure
import app.plaid.PlaidConfig
import verifybank.ui.VerifyBankAccountUiModel

/**
 * View class for verified bank account list
 */
interface VerifyBankAccountListView : ProgressErrorView {
    fun showPlaidError()
    fun showWithdrawList(bankAccounts: List<VerifyBankAccountUiModel>)
    fun showPlaidCancel()
    fun refreshView()
    fun showPlaidSuccess()
    fun showPlaidConfig(plaidConfig: PlaidConfig)
    fun openLink(link: String)
    fun hideEmptyState()
    fun dismissDialog()
    fun showContent()
    fun showAgreement(agreementUrl: LegalDisclosure, title: String)
}
