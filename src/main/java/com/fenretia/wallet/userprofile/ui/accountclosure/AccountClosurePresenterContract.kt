/*
 * Lists the user actions the account-closure screen forwards to its presenter, one per button or
 * dialog callback.
 */
package com.fenretia.wallet.userprofile.ui.accountclosure

import app.mvp.MvpPresenter

interface AccountClosurePresenterContract : MvpPresenter<AccountClosureView> {

    fun onCloseAccountClicked()

    fun onCloseClicked()

    fun onAcknowledgeLinkClicked()

    fun onContactUsClicked()

    fun onLogoutClicked()

    fun onCloseAccountConfirmed()
}
