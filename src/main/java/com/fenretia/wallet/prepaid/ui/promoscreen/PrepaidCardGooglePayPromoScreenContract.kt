package com.fenretia.wallet.prepaid.ui.promoscreen

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * View and presenter of the Google Pay promo screen for one card scheme.
 */
interface PrepaidCardGooglePayPromoScreenContract {

    interface PrepaidCardGooglePayPromoScreenView : ProgressErrorView {
        fun closeFlow()
        fun setHeaderImage(@DrawableRes imageRes: Int)
    }

    interface PrepaidCardGooglePayPromoScreenPresenterContract : MvpPresenter<PrepaidCardGooglePayPromoScreenView> {
        fun onGetStartedClick()
        fun onCardSchemeSelected(cardScheme: String)
        fun onBackPressed()
    }
}
