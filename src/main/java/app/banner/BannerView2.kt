package app.banner

import app.banner.model.TestAndTargetBanner
import app.mvp.MvpPresenter
import kotlinx.coroutines.Job

/**
 * Presenter contract of the dashboard promotion banners (PromotionsFragment): init loads the
 * banners, openBannerLink reports a banner that became visible, showBanner handles a banner tap and
 * showEmptyState is asked for when the list has nothing to show.
 */
interface BannerView2 : MvpPresenter<BannerListView> {

    fun init(): Job

    fun openBannerLink(banner: TestAndTargetBanner)

    fun showBanner(banner: TestAndTargetBanner)

    fun showEmptyState()
}
