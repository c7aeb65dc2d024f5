package com.fenretia.wallet.p2p.ui.send.depositsuccess

import app.mvp.MvpPresenter

/**
 * Presenter for the deposit success screen; its only action is continuing to the amount step.
 */
internal interface DepositSuccessPresenterContract : MvpPresenter<DepositSuccessView> {

    /**
     * Continue from deposit success step
     */
    fun continueToAmount()
}
