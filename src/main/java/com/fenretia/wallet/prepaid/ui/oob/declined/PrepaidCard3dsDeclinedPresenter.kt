/*
 * Calls the declined activity makes into its presenter: loading the authorization details, the two
 * taps and the screen view.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined

import app.mvp.MvpPresenter
import app.prepaidcard.PendingOobAuthUiModel

interface PrepaidCard3dsDeclinedPresenter : MvpPresenter<PrepaidCard3dsDeclinedView> {
    fun loadDeclinedDetails(pendingOobAuthUiModel: PendingOobAuthUiModel)
    fun onDashboardClicked()
    fun onBackClicked()
    fun trackScreenView()
}
