/*
 * Implements Navigator by starting DashboardActivity through its companion object, choosing which
 * DashboardNavigation item the new screen opens on. Optional loyalty, prepaid-card and ElsaTo
 * configurations are passed through unchanged as named arguments. SessionStorage is read on every
 * call where it matters: it blocks the prepaid tab until the customer is loaded, and it picks
 * which fragment getElsaToFragment returns. The terms-page and help-center entries call the
 * companion's plain start with no selected item. The fragment getters return a new instance on
 * each call.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.model5.LoyaltyConfig
import app.model5.PrepaidCardConfiguration
import app.model5.ElsaToConfiguration
import app.navigation.Navigator
import com.fenretia.wallet.dashboard.ui.resilinceexperience.ResilienceCardFragment
import com.fenretia.wallet.promotions.ui.dashboardwidget.activepromotion.PromotionBannerFragment
import session.SessionStorage

class DashboardNavigator(
    private val dashboardActivityCompanion: DashboardActivity.Companion,
    private val sessionStorage: SessionStorage
) : Navigator {

    override fun openRewardsTab(from: Activity, loyaltyConfig: LoyaltyConfig?) {
        dashboardActivityCompanion.startWithSelectedNavigationItem(
            DashboardNavigation.ITEM_REWARDS,
            from,
            loyaltyConfig = loyaltyConfig
        )
    }

    override fun openDashboard(from: Activity) {
        dashboardActivityCompanion.startWithSelectedNavigationItem(
            DashboardNavigation.ITEM_DASHBOARD,
            from
        )
    }

    override fun openSupportTab(from: Activity) {
        dashboardActivityCompanion.startWithSelectedNavigationItem(
            DashboardNavigation.ITEM_CRYPTO,
            from
        )
    }

    override fun getRewardsFragment(): Fragment = ResilienceCardFragment.newInstance()

    /**
     * A new fragment is built on each call, and the biometric flag is read at call time, so
     * changing it affects only later calls.
     */
    override fun getElsaToFragment(): Fragment {
        return if (sessionStorage.isBiometricEnabled)
            ResilienceCardFragment.newInstance()
        else
            PromotionBannerFragment.newInstance()
    }

    /**
     * If the customer is not loaded yet, the call does nothing: no screen is started and the
     * caller gets no signal.
     */
    override fun openPrepaidTab(from: Activity, cardConfiguration: PrepaidCardConfiguration?) {
        if (sessionStorage.isCustomerLoaded()) {
            dashboardActivityCompanion.startWithSelectedNavigationItem(
                DashboardNavigation.ITEM_PREPAID,
                from,
                prepaidCardConfiguration = cardConfiguration
            )
        }
    }

    override fun openElsaToTab(
        from: Activity,
        elsaToConfiguration: ElsaToConfiguration?
    ) {
        dashboardActivityCompanion.startWithSelectedNavigationItem(
            DashboardNavigation.ITEM_SPORTS,
            from,
            elsaToConfiguration = elsaToConfiguration
        )
    }

    /**
     * Both of the following methods start the dashboard with no selected item, and neither passes
     * a configuration.
     */
    override fun openTermsPage(from: Activity) {
        dashboardActivityCompanion.start(from)
    }

    override fun openHelpCenter(context: Context) {
        dashboardActivityCompanion.start(context)
    }
}
