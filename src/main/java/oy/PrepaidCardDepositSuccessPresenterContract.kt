package oy

import app.mvp.MvpPresenter

/**
 * Events of the prepaid-card deposit success screen. flowStartedFrom is the code of the screen
 * the deposit flow was started from.
 */
interface PrepaidCardDepositSuccessPresenterContract : MvpPresenter<PrepaidCardDepositSuccessView> {
    fun showFlowSuccess(flowStartedFrom: Int)
    fun onClose()
}
