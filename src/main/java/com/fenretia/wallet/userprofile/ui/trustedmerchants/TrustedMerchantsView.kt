/*
 * Calls the presenter makes on the trusted merchants screen: fill the list, swap it with the empty
 * state, and show messages, info or delete confirmation.
 */
package com.fenretia.wallet.userprofile.ui.trustedmerchants

import app.auth3.ProgressErrorView as MvpView
import merchants.model.RenneNixUiModel as RenneNix

interface TrustedMerchantsView : MvpView {
    fun showMerchants(merchants: List<RenneNix>)

    fun showMessage(message: String)

    fun showInfoSheet(title: String, description: String)

    fun setListVisible(visible: Boolean)

    fun setEmptyStateVisible(visible: Boolean)

    fun showDeleteConfirmation(renneNix: RenneNix)
}
