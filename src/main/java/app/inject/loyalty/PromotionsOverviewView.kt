/*
 * Screen callbacks for a promotions overview: banner visibility and dismissal, the promotions list
 * and its empty, retry and error states, offers shown or hidden, loading and refresh indicators,
 * links opened by kind, and unlock details.
 */
package app.inject.loyalty

import app.auth3.ProgressErrorView
import app.rewards.model.PromotionUiModel
import app.rewards.model.UnlockPromotionUiModel

interface PromotionsOverviewView : ProgressErrorView {
    fun setBannerVisible(isVisible: Boolean)
    fun showPromotions(promotions: List<PromotionUiModel>)
    fun openPromotionLink(url: String)
    fun openInternalLink(url: String)
    fun openExternalLink(url: String)
    fun openWebLink(url: String)
    fun dismissBanner()
    fun showUnlockPromotionDetails(unlockPromotionUiModel: UnlockPromotionUiModel)
    fun showLoadingIndicator()
    override fun hideProgress()
    fun showNoPromotions()
    fun showRetry()
    fun showErrorDialog()
    fun showRefreshing()
    fun showOffers()
    fun hideOffers()
    fun hideProgress6()
}
