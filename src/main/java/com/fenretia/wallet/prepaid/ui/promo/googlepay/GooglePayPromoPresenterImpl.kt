/*
 * Handles the Google Pay promo screen's three events. Each one first logs its own named analytics
 * event and then acts on the view. Showing the screen chooses a card logo from the scheme string,
 * the get-started tap opens the dashboard, and back closes the screen.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay

import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R
import app.auth3.ModelProvider

class GooglePayPromoPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<GooglePayPromoView>(presenterFacade), GooglePayPromoPresenter {

    override fun onGetStartedClicked() {
        analyticsTracker().trackEvent("ppc_google_pay_splash_screen_get_started_btn_tap")
        applyOnView { applyNavigateToDashboard(this) }
    }

    override fun onScreenShown(cardScheme: String) {
        // The shown event is logged before the scheme is checked, so it is recorded even when an
        // unknown scheme skips straight to the dashboard.
        analyticsTracker().trackEvent("ppc_google_pay_splash_screen")
        showCardLogo(cardScheme)
    }

    override fun onBackClicked() {
        analyticsTracker().trackEvent("ppc_google_pay_splash_screen_back_btn_tap")
        applyOnView { applyClose(this) }
    }

    private fun showCardLogo(cardScheme: String) {
        // Matching is exact and case-sensitive. "MC" gives the Mastercard logo and "VISA" the Visa
        // logo. Anything else, such as "visa", navigates to the dashboard without showing a logo.
        when {
            cardScheme == "MC" -> applyOnView { applyMasterLogo(this) }
            cardScheme == "VISA" -> applyOnView { applyVisaLogo(this) }
            else -> applyOnView { applyNavigateNext(this) }
        }
    }

    private fun applyMasterLogo(view: GooglePayPromoView) {
        view.setCardLogo(R.drawable.ic_google_pay_promo_screen_master)
    }

    private fun applyVisaLogo(view: GooglePayPromoView) {
        view.setCardLogo(R.drawable.ic_google_pay_promo_screen_visa)
    }

    private fun applyNavigateNext(googlePayPromoView: GooglePayPromoView) {
        googlePayPromoView.navigateToDashboard()
    }

    private fun applyClose(view: GooglePayPromoView) {
        view.close()
    }

    private fun applyNavigateToDashboard(view: GooglePayPromoView) {
        view.navigateToDashboard()
    }
}
