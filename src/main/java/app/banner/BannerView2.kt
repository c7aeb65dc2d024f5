package app.banner

import app.banner.model.TestAndTargetBanner
import app.mvp.MvpPresenter

interface BannerView : MvpPresenter {
    /**
     * Calls for showing one banner, the empty state, or its link.
     */
    fun init()

    fun showBanner(banner: TestAndTargetBanner)

    fun showEmptyState()

    fun openBannerLink(banner: TestAndTargetBanner)
}
