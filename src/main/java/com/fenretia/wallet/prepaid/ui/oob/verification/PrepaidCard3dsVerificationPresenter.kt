/*
 * Calls the verification activity makes into its presenter: loading the pending authorization,
 * confirming or rejecting it by id, and tracking the screen view.
 */
package com.fenretia.wallet.prepaid.ui.oob.verification

import app.mvp.MvpPresenter
import app.prepaidcard.PendingOobAuthUiModel

interface PrepaidCard3dsVerificationContract : MvpPresenter<PrepaidCard3dsVerificationView> {
    fun loadPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel)
    fun confirmAuth(authId: String)
    fun rejectAuth(authId: String)
    fun trackScreenView()
}
