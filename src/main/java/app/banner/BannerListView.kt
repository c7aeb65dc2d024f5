/*
 * Screen contract for banners, adding banner display, error and URL opening to ProgressErrorView.
 */
package app.banner

import app.auth3.ProgressErrorView
import app.banner.model.TestAndTargetBanner

interface BannerListView : ProgressErrorView {

    fun showBanners(bannerDetails: List<TestAndTargetBanner>)

    override fun hideLoading()

    fun showError()

    fun openUrl(url: String)
}
