/*
 * Presenter contract for RegulatoryDialogView that reports the user acknowledged the dialog.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface RegulatoryPresenterApi : MvpPresenter<RegulatoryDialogView> {

    fun onAcknowledged()
}
