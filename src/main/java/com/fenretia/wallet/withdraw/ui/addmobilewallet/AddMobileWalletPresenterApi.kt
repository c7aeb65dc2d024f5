/*
 * Declares the user actions a mobile-wallet add screen forwards to its presenter, which replies
 * through AddMobileWalletView, plus init, which starts loading the form fields.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet

import app.form.DynamicView
import app.mvp.MvpPresenter

interface AddMobileWalletPresenterApi : MvpPresenter<AddMobileWalletView> {

    fun onWalletFormReset()

    fun onDialogAction(dialogId: Int)

    fun onAddMobileWalletButtonClicked(viewsMap: Map<Int, DynamicView>)

    fun onDialogRetry(dialogId: Int)

    fun onBottomSheetClickablePartClicked()

    // Init data to display
    fun init()
}
