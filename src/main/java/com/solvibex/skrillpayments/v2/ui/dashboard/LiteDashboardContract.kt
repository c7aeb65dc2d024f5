/*
 * Actions a lite-dashboard presenter, attached to a PromoBannerView, must handle: view creation,
 * card and button taps, and a dialog's primary click by id.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import app.mvp.MvpPresenter

interface LiteDashboardContract : MvpPresenter<PromoBannerView> {
    fun onViewCreated()
    fun onFollowTheGameCardClicked()
    fun onPayOnlineClicked()
    fun onMoneyTransferClicked()
    fun onMessageDialogPrimaryClick(dialogId: Int)
    fun onGetPrepaidCardClicked()
    fun onSendMoneyClicked()
    fun onBuyAndSellCryptoClicked()
    fun onLoyaltyCardClicked()
}
