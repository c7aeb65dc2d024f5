/*
 * Handles the screen shown after a bank account is added. It records a screen-view event on init
 * and asks the view to start the link flow with a fixed request code. When the result comes back,
 * it becomes either a success display or an error display.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import android.app.Activity
import com.fenretia.wallet.base.ui.BasePresenter
import gw.PlaidBankAccountAddedSuccessfullyContract
import gw.PlaidBankAccountAddedSuccessfullyView
import l60.trackScreen
import app.auth3.ModelProvider as PresenterFacade

class PlaidBankAccountAddedSuccessfullyPresenter(presenterFacade: PresenterFacade) :
    BasePresenter<PlaidBankAccountAddedSuccessfullyView>(presenterFacade),
    PlaidBankAccountAddedSuccessfullyContract {

    override fun onLinkBankAccount() {
        withView {
            requestPlaidLink(LINK_BANK_ACCOUNT_REQUEST_CODE)
        }
    }

    override fun onSuccessContinue() {
        withView {
            showSuccess(true)
        }
    }

    override fun init() {
        trackScreen(getAnalyticsTracker(), "ach_add_bank_acc_vrf_success_scr")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only a result carrying the request code sent by onLinkBankAccount is treated as a link
        // result, and any other code shows the error. For a matching code, success is shown as
        // true only for RESULT_OK, so RESULT_CANCELED passes false.
        if (requestCode == LINK_BANK_ACCOUNT_REQUEST_CODE) {
            withView { showSuccess(resultCode == Activity.RESULT_OK) }
        } else {
            withView { showError() }
        }
    }

    companion object {

        private const val LINK_BANK_ACCOUNT_REQUEST_CODE = 157
    }
}
