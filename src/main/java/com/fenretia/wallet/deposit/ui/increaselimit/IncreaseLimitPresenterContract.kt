/*
 * Defines the calls the view makes into the presenter: loading the card, confirming a verification
 * code, reporting code errors, and closing or dismissing, with shouldEndFlow deciding between the
 * last two.
 */
package com.fenretia.wallet.deposit.ui.increaselimit

import app.mvp.MvpPresenter

interface IncreaseLimitPresenterContract : MvpPresenter<IncreaseLimitView> {

    fun showCodeError(code: String?)

    fun onDialogDismissed(shouldEndFlow: Boolean)

    fun getContinueButtonText(shouldEndFlow: Boolean): String

    fun onConfirmClicked(instrumentId: String, code: String)

    fun loadInstrumentLimits(instrumentId: String, limitsCurrency: String)

    fun onCloseClicked(shouldEndFlow: Boolean)

    fun onDialogButtonClicked(dialogId: Int, shouldEndFlow: Boolean)

    fun initCodeValidator()
}
