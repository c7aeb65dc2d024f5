/*
 * Presenter contract for PromotionsOverviewView. It covers loading and error states, showing a
 * promotion or an unlock promotion, hiding details, and opening a destination or URL, either of
 * which may be null.
 */
package app.inject.loyalty

import app.mvp.MvpPresenter
import app.rewards.model.PromotionUiModel
import app.rewards.model.UnlockPromotionUiModel

interface LoyaltyEarnPointsContract : MvpPresenter<PromotionsOverviewView> {
    fun showLoading()
    fun showError()
    fun openDestination(destination: String?)
    fun openUrl(url: String?)
    fun showPromotion(promotion: PromotionUiModel)
    fun showUnlockPromotion(unlockPromotionUiModel: UnlockPromotionUiModel)
    fun hidePromotionDetails()

}
