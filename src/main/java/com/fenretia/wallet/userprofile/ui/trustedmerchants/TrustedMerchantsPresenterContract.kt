/*
 * Calls the trusted merchants screen makes on its presenter: the start-up load, the three delete
 * steps and the info action.
 */
package com.fenretia.wallet.userprofile.ui.trustedmerchants

import merchants.model.RenneNixUiModel as RenneNix
import app.mvp.MvpPresenter

interface TrustedMerchantsPresenterContract : MvpPresenter<TrustedMerchantsView> {
    fun init()

    fun onDeleteRequested(renneNix: RenneNix)

    fun onDialogConfirmDeleteClicked(renneNix: RenneNix)

    fun onDeleteDismissed(renneNix: RenneNix)

    fun onInfoClicked()
}
