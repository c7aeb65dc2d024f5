/*
 * Calls the presenter uses to fill the agreement screen, enable accept, confirm declining and
 * close with a result.
 */
package com.fenretia.wallet.plaid.ui.peldara

import app.auth3.ProgressErrorView
import peldara.model.PeldaRaUiModel

interface PeldaRaView : ProgressErrorView {
    fun showConfirmationDialog()
    fun setAcceptEnabled(isBottomReached: Boolean)
    fun bindUiModel(peldaRaUiModel: PeldaRaUiModel)
    fun onAgreementCancelled()
    fun onAgreementAccepted()
}
