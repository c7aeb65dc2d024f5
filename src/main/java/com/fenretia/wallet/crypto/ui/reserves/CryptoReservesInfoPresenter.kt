/*
 * Presenter for a three-step info walkthrough about crypto reserves. When the view is ready it
 * hands the view a fixed list of three items. Each step change either advances or closes the view,
 * and the learn-more and close actions send a tracker event before passing control to the view.
 */
package com.fenretia.wallet.crypto.ui.reserves

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.shared.tracker.trackEvent
import javax.inject.Inject
import reservesinfo.InfoItem

class CryptoReservesInfoPresenter @Inject constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoReservesInfoContract.View>(presenterFacade), CryptoReservesInfoContract.Presenter {

    companion object {
        /**
         * Shared by every presenter instance. Each item pairs a title string, a description string
         * and a drawable, in display order, so step index 0 is step one.
         */
        private val infoItems = listOf(
            InfoItem(
                R.string.crypto_reserves_info_step_one_title,
                R.string.crypto_reserves_info_step_one_description,
                R.drawable.ic_crypto_reserves_info_step_one
            ),
            InfoItem(
                R.string.crypto_reserves_info_step_two_title,
                R.string.crypto_reserves_info_step_two_description,
                R.drawable.ic_crypto_reserves_info_step_two
            ),
            InfoItem(
                R.string.crypto_reserves_info_step_three_title,
                R.string.crypto_reserves_info_step_three_description,
                R.drawable.ic_crypto_reserves_info_step_three
            )
        )
    }

    override fun onViewReady() =
        applyOnView { showInfoItems(infoItems) }

    override fun onLearnMoreClicked() {
        tracker.trackEvent("crypto_reserves_info_learn_more_tapped")
        applyOnView { openLearnMore() }
    }

    override fun onStepChanged(index: Int, totalSteps: Int) {
        // A next step exists only while index is below totalSteps - 1. With 3 steps, index 0 or 1
        // advances, with the event sent at index 1, and index 2 closes.
        if (index < totalSteps - 1) {
            // the next step is the last one
            if (index == totalSteps - 2) {
                tracker.trackEvent("crypto_reserves_info_last_step_displayed")
            }
            applyOnView { showNextStep() }
        } else {
            applyOnView { close() }
        }
    }

    override fun onClose() {
        tracker.trackEvent("crypto_reserves_info_closed")
        applyOnView { close() }
    }
}
