/*
 * Callbacks the payment controls presenter uses to drive the screen: three navigations and one
 * row-state update.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols

import app.auth3.ProgressErrorView

interface PaymentControlsView :
    ProgressErrorView {

    fun openConnectedApps()
    fun openTrustedMerchants()
    fun openDepositFlow()
    fun showTorviDexState(isTorviDexEnabled: Boolean)
}
