/*
 * Declares the presenter for the dcc FAQ screen; continue and back each receive the caller's
 * PrepaidCardDccFlowConstant.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

import app.mvp.MvpPresenter

interface PrepaidCardDccFaqContract : MvpPresenter<PrepaidCardDccFaqViewDelegate> {
    fun onContentLoaded()
    fun onContinue(prepaidCardDccFlowConstant: PrepaidCardDccFlowConstant)
    fun loadDccFaqContent()
    fun onBackRequested(prepaidCardDccFlowConstant: PrepaidCardDccFlowConstant)
}
