/*
 * Turns a navigation request into one NavigationDestination. route dispatches on NavigationInput:
 * dashboard requests go through DashboardRepresentationProcessor, deep links through
 * DeepLinkProcessor, and NoInput maps to NoneDestination. Each processor outcome becomes a
 * destination. The exception is that a full-account dashboard and a root-level deep link both
 * become WalletDashboard with a chosen tab. Both processors read the account status from session
 * storage on every call, so the result reflects the session at the moment route is called.
 */
package app.profile

import app.profile.DashboardRepresentationProcessor.DashboardRepresentation
import app.profile.DeepLinkProcessor.DeepLinkOutcome
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import kyc2.KycConfiguration

class NavigationRouter(
    private val deepLinkProcessor: DeepLinkProcessor,
    private val dashboardRepresentationProcessor: DashboardRepresentationProcessor,
) {

    /**
     * Every branch returns a destination and none throws here; a missing KYC cache on either path
     * still ends on LiteDashboardDestination.
     */
    fun route(input: NavigationInput): NavigationDestination = when (input) {
        is NavigationInput.Dashboard -> {
            resolveDashboardDestination(input.navigationItem)
        }
        is NavigationInput.DeepLink -> {
            resolveDeepLinkDestination(input.deepLinkConfig)
        }
        NavigationInput.NoInput -> {
            NavigationDestination.NoneDestination
        }
    }

    /**
     * navigationItem only matters for WalletDashboard; for every other representation the
     * requested tab is dropped.
     */
    private fun resolveDashboardDestination(navigationItem: NavigationItem?): NavigationDestination =
        when (val representation = dashboardRepresentationProcessor.resolveRepresentation()) {
            DashboardRepresentation.HandleScheduledMoney -> {
                NavigationDestination.OnboardingDestination
            }
            DashboardRepresentation.LiteDashboard -> {
                NavigationDestination.LiteDashboardDestination
            }
            DashboardRepresentation.UsVerificationInProgress -> {
                NavigationDestination.UsVerificationInProgressDestination
            }
            is DashboardRepresentation.UsVerification -> {
                NavigationDestination.UsVerification(representation.kycConfiguration)
            }
            DashboardRepresentation.WalletDashboard -> {
                resolveDashboardItem(navigationItem)
            }
        }

    /**
     * A null item defaults to DASHBOARD, and general NPS initialisation is requested only for
     * DASHBOARD. Example: null gives DASHBOARD with the flag true, while CRYPTO gives CRYPTO with
     * the flag false.
     */
    private fun resolveDashboardItem(navigationItem: NavigationItem?): NavigationDestination.WalletDashboard {
        val targetNavigationItem = navigationItem ?: NavigationItem.DASHBOARD
        return NavigationDestination.WalletDashboard(
            navigationItem = targetNavigationItem,
            shouldInitializeGeneralNps = targetNavigationItem == NavigationItem.DASHBOARD,
        )
    }

    /**
     * Several outcomes share destinations with the dashboard path: KycCacheMissing ends where the
     * dashboard path's missing cache does, and LiteAccountOnboarding ends on onboarding.
     */
    private fun resolveDeepLinkDestination(deepLinkConfig: UriDeepLinkConfiguration): NavigationDestination =
        when (val deepLinkResult = deepLinkProcessor.resolve(deepLinkConfig)) {
            DeepLinkOutcome.DashboardFallback -> {
                NavigationDestination.DashboardFallbackDestination
            }
            DeepLinkOutcome.KycCacheMissing -> {
                NavigationDestination.LiteDashboardDestination
            }
            DeepLinkOutcome.LiteAccountOnboarding -> {
                NavigationDestination.OnboardingDestination
            }
            DeepLinkOutcome.UsVerificationInProgressNavigation -> {
                NavigationDestination.UsVerificationInProgressDestination
            }
            is DeepLinkOutcome.UsVerification -> {
                NavigationDestination.UsVerification(deepLinkResult.kycConfiguration)
            }
            is DeepLinkOutcome.DeepLevelNavigation -> {
                NavigationDestination.DeepLink(
                    deepLinkConfig = deepLinkResult.deepLinkConfig,
                    shouldPreselectRootNavigationItem = deepLinkResult.shouldPreselectRootNavigationItem,
                )
            }
            is DeepLinkOutcome.RootLevelNavigation -> {
                // The tab comes from the method's own deepLinkConfig argument, the same object
                // passed to resolve. shouldInitializeGeneralNps is left at its default false here,
                // even when the root item is DASHBOARD.
                NavigationDestination.WalletDashboard(resolveNavigationItem(deepLinkConfig))
            }
        }

    /**
     * The when covers the four root items without an else. SPORTS is never produced from a deep
     * link, so it is reachable only through a NavigationInput.Dashboard request.
     */
    private fun resolveNavigationItem(deepLinkConfig: UriDeepLinkConfiguration): NavigationItem =
        when (deepLinkConfig.rootNavigationItem) {
            UriDeepLinkConfiguration.RootNavigationItem.CRYPTO -> NavigationItem.CRYPTO
            UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD -> NavigationItem.DASHBOARD
            UriDeepLinkConfiguration.RootNavigationItem.PREPAID -> NavigationItem.PREPAID
            UriDeepLinkConfiguration.RootNavigationItem.REWARDS -> NavigationItem.REWARDS
        }

    /**
     * A null navigationItem in Dashboard means the default DASHBOARD tab if the account reaches
     * the wallet dashboard.
     */
    sealed class NavigationInput {
        data class Dashboard(val navigationItem: NavigationItem?) : NavigationInput()

        data class DeepLink(val deepLinkConfig: UriDeepLinkConfiguration) : NavigationInput()

        object NoInput : NavigationInput()
    }

    /**
     * Everything route can return; callers must handle every subtype.
     */
    sealed class NavigationDestination {
        object LiteDashboardDestination : NavigationDestination()

        object OnboardingDestination : NavigationDestination()

        object NoneDestination : NavigationDestination()

        data class UsVerification(
            val kycConfiguration: KycConfiguration,
        ) : NavigationDestination()

        object DashboardFallbackDestination : NavigationDestination()

        data class DeepLink(
            val deepLinkConfig: UriDeepLinkConfiguration,
            val shouldPreselectRootNavigationItem: Boolean,
        ) : NavigationDestination()

        /**
         * shouldInitializeGeneralNps defaults to false, so only resolveDashboardItem ever sets it
         * to true.
         */
        data class WalletDashboard(
            val navigationItem: NavigationItem,
            val shouldInitializeGeneralNps: Boolean = false,
        ) : NavigationDestination()

        object UsVerificationInProgressDestination : NavigationDestination()
    }

    /**
     * The tabs a wallet dashboard destination can open on.
     */
    enum class NavigationItem {
        DASHBOARD,
        CRYPTO,
        PREPAID,
        SPORTS,
        REWARDS
    }
}
