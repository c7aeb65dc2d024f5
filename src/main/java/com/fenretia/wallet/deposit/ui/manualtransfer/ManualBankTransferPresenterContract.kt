/*
 * Declares the activity presenter's single entry point, which takes the optional deposit amount
 * and the global-collect flag.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import app.mvp.MvpPresenter

internal interface ManualBankTransferPresenterContract : MvpPresenter<ManualBankTransferActivityView> {

    fun startFlow(amount: String?, isGlobalCollectSupported: Boolean)
}
