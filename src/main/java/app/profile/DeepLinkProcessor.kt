/*
 * Decides where an incoming deep link may lead, given the session's account verification status.
 * resolve reads the status the same way DashboardRepresentationProcessor does. Only a full account
 * actually follows the link: DeepLinkNavigator classifies it as root or deep from its navigation
 * item. Lite accounts go to onboarding or a dashboard fallback depending on customer verification.
 * US verification states go to KYC or in-progress outcomes. A missing navigation target is logged
 * and yields KycCacheMissing. NavigationRouter turns each DeepLinkOutcome into a destination.
 */
package app.profile

import analytics.AnalyticsHub
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import kyc2.KycConfiguration
import kyc3.AccountVerificationStatus
import session.SessionStateChecker
import session.SessionStorage

class DeepLinkProcessor(
    private val tracker: AnalyticsHub,
    private val sessionStorage: SessionStorage,
    private val accountStatusHelper: SessionStateChecker,
    private val deepLinkNavigator: DeepLinkNavigator,
) {

    /**
     * deepLinkConfig is only read for FULL_ACCOUNT; every other status decides the outcome without
     * looking at the link.
     */
    fun resolve(deepLinkConfig: UriDeepLinkConfiguration): DeepLinkOutcome {
        val status = accountStatusHelper.createSessionProfile(sessionStorage)
        return when (status) {
            AccountVerificationStatus.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED,
            AccountVerificationStatus.LITE_ACCOUNT_SENDER_DETAILS_NEEDED -> {
                // A verified lite customer is sent to onboarding and an unverified one to the
                // fallback; NavigationRouter maps LiteAccountOnboarding to the same
                // OnboardingDestination as the dashboard path's HandleScheduledMoney.
                if (accountStatusHelper.isCustomerVerified(sessionStorage.customer)) {
                    DeepLinkOutcome.LiteAccountOnboarding
                } else {
                    DeepLinkOutcome.DashboardFallback
                }
            }

            AccountVerificationStatus.US_VERIFICATION_NEEDED -> resolveUsVerificationNavigation()
            AccountVerificationStatus.US_VERIFICATION_IN_PROGRESS -> resolveInProgressNavigation()
            AccountVerificationStatus.FULL_ACCOUNT -> resolveFullAccountNavigation(deepLinkConfig)
        }
    }

    private fun resolveInProgressNavigation(): DeepLinkOutcome =
        DeepLinkOutcome.UsVerificationInProgressNavigation

    /**
     * Unlike the dashboard path, a null navigation target gives its own KycCacheMissing outcome
     * instead of a lite dashboard; the router then maps it to LiteDashboardDestination.
     */
    private fun resolveUsVerificationNavigation(): DeepLinkOutcome =
        sessionStorage.navigationTarget
            ?.let { DeepLinkOutcome.UsVerification(KycConfiguration(it)) }
            ?: run {
                tracker.logError(IllegalStateException("Missing KycStatus cache!"))
                DeepLinkOutcome.KycCacheMissing
            }

    /**
     * Example: a link whose navigationItem is None resolves to ROOT and becomes
     * RootLevelNavigation. Any other item resolves to DEEP and becomes DeepLevelNavigation, with
     * shouldPreselectRootNavigationItem always passed as true from here.
     */
    private fun resolveFullAccountNavigation(deepLinkConfig: UriDeepLinkConfiguration): DeepLinkOutcome {
        val navigationLevel = deepLinkNavigator.resolveNavigationLevel(deepLinkConfig)
        return when (navigationLevel) {
            DeepLinkNavigator.NavigationLevel.ROOT -> DeepLinkOutcome.RootLevelNavigation(deepLinkConfig)
            DeepLinkNavigator.NavigationLevel.DEEP -> DeepLinkOutcome.DeepLevelNavigation(
                deepLinkConfig,
                true
            )
        }
    }

    /**
     * Holds no state; the result depends only on the link passed in.
     */
    class DeepLinkNavigator {

        // A deep link without a nested navigation item is handled at root level.
        fun resolveNavigationLevel(deepLinkConfig: UriDeepLinkConfiguration): NavigationLevel =
            if (deepLinkConfig.navigationItem == UriDeepLinkConfiguration.NavigationItem.None) {
                NavigationLevel.ROOT
            } else {
                NavigationLevel.DEEP
            }

        enum class NavigationLevel {
            ROOT,
            DEEP,
        }
    }

    /**
     * Closed set, so the router's when over it must handle every subtype.
     */
    sealed class DeepLinkOutcome {
        object LiteAccountOnboarding : DeepLinkOutcome()

        object DashboardFallback : DeepLinkOutcome()

        object KycCacheMissing : DeepLinkOutcome()

        data class UsVerification(
            val kycConfiguration: KycConfiguration,
        ) : DeepLinkOutcome()

        object UsVerificationInProgressNavigation : DeepLinkOutcome()

        /**
         * The config is a private property, so it only takes part in equals, hashCode and toString
         * and cannot be read back by callers.
         */
        data class RootLevelNavigation(
            private val deepLinkConfig: UriDeepLinkConfiguration,
        ) : DeepLinkOutcome()

        /**
         * Carries the link on to the router unchanged together with the preselect flag.
         */
        data class DeepLevelNavigation(
            val deepLinkConfig: UriDeepLinkConfiguration,
            val shouldPreselectRootNavigationItem: Boolean,
        ) : DeepLinkOutcome()
    }
}
