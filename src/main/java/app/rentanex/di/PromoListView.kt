/*
 * Declares the display calls for the RentaNex promo list screen, on top of ProgressErrorView:
 * promo items and description, empty and loading states, learn-more info and its analytics,
 * progress, the calendar title, opening links and scrolling.
 */
package app.rentanex.di

import app.auth3.ProgressErrorView
import app.rentanex.model.LearnMoreInfoUiModel
import app.rentanex.model.RentaNexItemUiModel
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexProgress

interface PromoListView : ProgressErrorView {
    fun showPromoItems(promoItems: List<RentaNexItemUiModel>)
    fun hidePromoList()
    fun showPromoDescription(description: String)
    fun scrollToHighlight(highlightIndex: Int)
    fun showPromoEmpty()
    fun showLearnMoreInfo(learnMoreInfo: LearnMoreInfoUiModel)
    fun openLink(link: String)

    /**
     * Receives analytics with the learn-more info, matching RentaNexContract.showLearnMore.
     */
    fun trackLearnMore(analytics: RentaNexAnalytics, learnMoreInfo: LearnMoreInfoUiModel)

    fun showPromoItem(itemUiModel: RentaNexItemUiModel)
    fun showProgress(progress: RentaNexProgress)
    fun showPromoLoading()
    fun hidePromoLoading()
    fun openPromoUrl(url: String)
    /**
     * Unlike scrollToHighlight, takes an offset as well as the highlight index.
     */
    fun scrollToOffset(highlightIndex: Int, offset: Int)
    fun showCalendarTitle(rentaNexTitle: String)
}
