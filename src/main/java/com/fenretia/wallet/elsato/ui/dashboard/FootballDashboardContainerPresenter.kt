/*
 * Turns view events into calls back on the view through applyOnView: init drives setupViews, and a
 * profile click drives startUserProfile.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import mvp.FootballDashboardContainerPresenterContract
import mvp.FootballDashboardContainerView

internal class FootballDashboardContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<FootballDashboardContainerView>(presenterFacade),
    FootballDashboardContainerPresenterContract {

    /**
     * Only tabs 0 and 2 trigger refreshJalraTra; selecting tab 1, or a null position, does
     * nothing.
     */
    override fun onTabPositionChanged(position: Int?) {
        if (position == FIRST_PAGE || position == LAST_PAGE) {
            applyOnView { refreshJalraTra() }
        }
    }

    override fun init() {
        applyOnView { setupViews() }
    }

    override fun onProfileClicked() {
        applyOnView { startUserProfile() }
    }

    companion object {
        private const val FIRST_PAGE = 0
        private const val LAST_PAGE = 2
    }
}
