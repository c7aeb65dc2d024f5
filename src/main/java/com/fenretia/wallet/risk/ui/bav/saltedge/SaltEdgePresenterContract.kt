/*
 * Callbacks the screen sends to its presenter: button clicks, dialog results, a received
 * instrument id, and start.
 */
package com.fenretia.wallet.risk.ui.bav.saltedge

import app.mvp.MvpPresenter

interface SaltEdgePresenterContract : MvpPresenter<SaltEdgeView> {
    fun onDoneClicked(isSingleActivity: Boolean)
    fun onRetryClicked()
    fun onDialogResult(dialogId: Int)
    fun onInstrumentIdReceived(instrumentId: String?)
    fun onStart()
}
