/*
 * Presenter entry points for the banner: load it, open a link, dismiss a campaign.
 */
package promotions.banner.presentation

import app.mvp.MvpPresenter

interface PromotionBannerActions : MvpPresenter<PromotionBannerView> {

    fun init()

    fun openUrl(url: String)

    fun dismissBanner(campaignId: Int?)
}
