/*
 * Chooses the header image from the card scheme and records analytics for the screen view, the
 * get-started tap and the back tap. Both an unknown scheme and a get-started tap end in closeFlow
 * on the view.
 */
package com.fenretia.wallet.prepaid.ui.promoscreen

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.analytics.trackEvent
import javax.inject.Inject

internal class PrepaidCardGooglePayPromoScreenPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
) : BasePresenter<PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenView>(presenterFacade),
    PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenPresenterContract {

    /**
     * Matching is exact: "MC" and "VISA" set a header image, while anything else, such as "visa",
     * closes the flow at once.
     */
    private fun applyCardSchemeView(cardScheme: String) {
        when (cardScheme) {
            "MC" -> {
                applyOnView { setHeaderImage(R.drawable.img_google_pay_promo_mastercard) }
            }
            "VISA" -> {
                applyOnView { setHeaderImage(R.drawable.img_google_pay_promo_visa) }
            }
            else -> {
                applyOnView { closeFlow() }
            }
        }
    }

    override fun onGetStartedClick() {
        tracker.trackEvent("ppc_google_pay_splash_screen_get_started_btn_tap")
        applyOnView { closeFlow() }
    }

    override fun onCardSchemeSelected(cardScheme: String) {
        // Logged before the scheme check, so it fires even when an unknown scheme closes the flow.
        tracker.trackEvent("ppc_google_pay_splash_screen")
        applyCardSchemeView(cardScheme)
    }

    override fun onBackPressed() {
        tracker.trackEvent("ppc_google_pay_splash_screen_back_btn_tap")
    }
}
