/*
 * Receives the promo screen's shown, get-started and back events from its activity.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay

import app.mvp.MvpPresenter

interface GooglePayPromoPresenter : MvpPresenter<GooglePayPromoView> {

    fun onGetStartedClicked()

    fun onScreenShown(cardScheme: String)

    fun onBackClicked()
}
