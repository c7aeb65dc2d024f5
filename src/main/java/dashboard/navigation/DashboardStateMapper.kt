/*
 * Converts between the router's NavigationItem values and the dashboard's DashboardNavigation
 * values in both directions. Each value maps to exactly one partner, so converting one way and
 * then back returns the input.
 */
package dashboard.navigation

import app.profile.NavigationRouter
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation

class DashboardStateMapper {
    /**
     * The when has no else branch, so it must cover every NavigationItem. Adding a value there
     * stops this from compiling until a branch is added here and in toNavigationItem.
     */
    fun toDashboardNavigation(navigationItem: NavigationRouter.NavigationItem): DashboardNavigation =
        when (navigationItem) {
            NavigationRouter.NavigationItem.DASHBOARD -> DashboardNavigation.ITEM_DASHBOARD
            NavigationRouter.NavigationItem.CRYPTO -> DashboardNavigation.ITEM_CRYPTO
            NavigationRouter.NavigationItem.PREPAID -> DashboardNavigation.ITEM_PREPAID
            NavigationRouter.NavigationItem.REWARDS -> DashboardNavigation.ITEM_REWARDS
            NavigationRouter.NavigationItem.SPORTS -> DashboardNavigation.ITEM_SPORTS
        }

    /**
     * Exact inverse of toDashboardNavigation: ITEM_CRYPTO maps back to CRYPTO, which maps forward
     * to ITEM_CRYPTO again.
     */
    fun toNavigationItem(dashboardNavigation: DashboardNavigation): NavigationRouter.NavigationItem =
        when (dashboardNavigation) {
            DashboardNavigation.ITEM_DASHBOARD -> NavigationRouter.NavigationItem.DASHBOARD
            DashboardNavigation.ITEM_CRYPTO -> NavigationRouter.NavigationItem.CRYPTO
            DashboardNavigation.ITEM_PREPAID -> NavigationRouter.NavigationItem.PREPAID
            DashboardNavigation.ITEM_REWARDS -> NavigationRouter.NavigationItem.REWARDS
            DashboardNavigation.ITEM_SPORTS -> NavigationRouter.NavigationItem.SPORTS
        }
}
