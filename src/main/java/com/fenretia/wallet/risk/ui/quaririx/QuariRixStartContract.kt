/*
 * Presenter contract for QuaririxKycView, driven by dialog events: shown, confirmed, retried,
 * cancelled, dismissed, and a result code.
 */
package com.fenretia.wallet.risk.ui.quaririx

import app.mvp.MvpPresenter

interface QuariRixStartContract : MvpPresenter<QuaririxKycView> {
    fun onDialogRetry()
    fun onDialogConfirmed(dialogId: Int)
    fun onDialogCancelled()
    fun onDialogDismissed()
    fun onDialogShown(dialogId: Int)
    fun onDialogResult(resultCode: Int)
}
