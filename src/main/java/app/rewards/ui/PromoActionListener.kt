/*
 * Extends an MvpPresenter attached to a RewardsView with callbacks for a promo click, for showing
 * a disclaimer, and for handling a screen action together with its details and analytics.
 */
package app.rewards.ui

import app.mvp.MvpPresenter
import app.rentanex.RentaNexActionUiModel
import app.rentanex.RentaNexDetailsDisclaimerUiModel
import app.sytavan.RentaNexDetailsAnalytics
import app.sytavan.PromoScreenAction

interface PromoActionListener : MvpPresenter<RewardsView> {
    fun onPromoClicked(promoItemId: String, isAppUpdateNeeded: Boolean)
    fun showDisclaimer(disclaimer: RentaNexDetailsDisclaimerUiModel)
    fun handleAction(
        action: PromoScreenAction,
        actionDetails: RentaNexActionUiModel,
        analytics: RentaNexDetailsAnalytics
    )
}
