/*
 * Receives carousel events from the manual verification screen; positions are zero-based page
 * indices and adapterCount is the page total, so the last page is adapterCount - 1.
 */
package com.fenretia.wallet.plaid.ui.manualverification

import app.plaid.PlaidOption
import app.mvp.MvpPresenter

interface PlaidManualVerificationPresenter : MvpPresenter<PlaidManualVerificationView> {

    fun updateNavigation(position: Int, adapterCount: Int)

    fun trackScreenView()

    fun onContinueClicked(currentItemPosition: Int, adapterCount: Int, plaidOption: PlaidOption)

    fun setPlaidOption(plaidOption: PlaidOption)
}
