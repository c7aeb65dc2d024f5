/*
 * Handles the interest banner click. It first logs an analytics click event and then tells the
 * view to open the interest activity. The event carries fixed text for the screen, the feature
 * flag, the experiment name and its variant.
 */
package com.fenretia.wallet.crypto.ui.interest

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FirebaseClick
import interestcontract.CryptoInterestCardPresenterContract
import interestcontract.CryptoInterestCardView
import app.auth3.ModelProvider as PresenterFacade

class CryptoInterestCardPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoInterestCardView>(presenterFacade), CryptoInterestCardPresenterContract {

    override fun onBannerClick() {
        trackBannerClick()
        applyOnView {
            openInterestActivity()
        }
    }

    private fun trackBannerClick() {
        // The event object is passed together with a separate "FirebaseClick" name string.
        analytics.track(
            FirebaseClick(
                "CRYPTO DASHBOARD",
                "ff_enable_crypto_interest",
                "Crypto Interest Fake Door",
                "Variant A",
                "Banner click"
            ),
            "FirebaseClick"
        )
    }
}
