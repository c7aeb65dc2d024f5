/*
 * The activity calls init once at creation, then forwards continue clicks and verification results
 * here.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import activityresult.ResultStatus
import app.mvp.MvpPresenter

interface PlaidBankAccountAddedPresenter : MvpPresenter<PlaidBankAccountAddedView> {
    fun onNumberNotVerified()
    fun onNumberVerified()
    fun onActivationResult(result: ResultStatus)
    fun init(isNumberVerified: Boolean)
}
