/*
 * Drives a prepaid card's wallet-payment promo screen: each user action logs an analytics event,
 * then gives the view one command to close, advance or set a dialog style. The style is chosen
 * from the card scheme passed in when the screen is shown.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay

import com.fenretia.wallet.base.ui.BasePresenter
import dz.PrepaidCardGooglePayPromoScreenPresenterContract
import dz.PrepaidCardGooglePayPromoScreenView
import l60.trackEvent
import app.auth3.ModelProvider as PresenterFacade
import zw.DialogStyle

class PrepaidCardGooglePayPromoScreenPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCardGooglePayPromoScreenView>(presenterFacade),
    PrepaidCardGooglePayPromoScreenPresenterContract {

    override fun onScreenShown(cardScheme: String) {
        getAnalyticsTracker().trackEvent("ppc_google_pay_splash_screen")
        // The shown event is tracked before the scheme is checked, so an unmatched scheme still
        // logs the screen view before skipping ahead.
        selectScheme(cardScheme)
    }

    override fun onBackClicked() {
        getAnalyticsTracker().trackEvent("ppc_google_pay_splash_screen_back_btn_tap")
        applyOnView { close() }
    }

    override fun onGetStartedClicked() {
        getAnalyticsTracker().trackEvent("ppc_google_pay_splash_screen_get_started_btn_tap")
        applyOnView { navigateToNext() }
    }

    // Mastercard and Visa get their own style; any other scheme moves straight on.
    private fun selectScheme(scheme: String) {
        // Matching is exact and case-sensitive, so "visa" or "Mastercard" falls to else and calls
        // navigateToNext.
        when (scheme) {
            "MC" -> applyOnView { setDialogStyle(DialogStyle.MASTERCARD) }
            "VISA" -> applyOnView { setDialogStyle(DialogStyle.VISA) }
            else -> applyOnView { navigateToNext() }
        }
    }
}
