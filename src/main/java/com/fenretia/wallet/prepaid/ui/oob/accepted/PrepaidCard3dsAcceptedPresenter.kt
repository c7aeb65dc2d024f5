/*
 * Declares what the accepted-authorisation screen asks of its presenter: loading the model,
 * logging the screen, and handling dashboard and back presses.
 */
package com.fenretia.wallet.prepaid.ui.oob.accepted

import app.mvp.MvpPresenter
import app.prepaidcard.PendingOobAuthUiModel

interface PrepaidCard3dsAcceptedPresenter : MvpPresenter<PrepaidCard3dsAcceptedView> {
    fun loadPendingOobAuthUiModel(pendingOobAuthUiModel: PendingOobAuthUiModel)
    fun onGoToDashboard()
    fun onBackClicked()
    fun trackScreenView()
}
