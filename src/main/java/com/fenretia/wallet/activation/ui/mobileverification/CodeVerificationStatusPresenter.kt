/*
 * Declares the single continue action that the status screen's presenter must handle.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import app.mvp.MvpPresenter

interface CodeVerificationStatusPresenter : MvpPresenter<CodeVerificationStatusView> {
    fun onContinue()
}
