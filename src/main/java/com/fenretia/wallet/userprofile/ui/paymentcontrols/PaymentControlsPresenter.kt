/*
 * Presenter contract for the payment controls screen: one initialize call taking the route, plus
 * one handler per row tap.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols

import app.mvp.MvpPresenter
import user.profile.Destination

interface PaymentControlsPresenter : MvpPresenter<PaymentControlsView> {
    fun onConnectedAppsClick()
    fun onDepositFlowClick()
    fun onTrustedMerchantsClick()
    fun initialize(route: Destination.ScopedDestination)
}
