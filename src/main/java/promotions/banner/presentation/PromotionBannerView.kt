/*
 * Screen callbacks the banner presenter drives: show with a dark-theme flag, hide, or open a link.
 */
package promotions.banner.presentation

import app.auth3.ProgressErrorView
import app.banner.model.PromotionBanner

interface PromotionBannerView : ProgressErrorView {

    fun showBanner(promotionBanner: PromotionBanner, isDarkThemeEnabled: Boolean)

    fun hideBanner()

    fun openLink(url: String)
}
