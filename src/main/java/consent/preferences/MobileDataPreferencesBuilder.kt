/*
 * Builds the three mobile data consent toggles, each with its title and description resources, its
 * current consent flag and a fixed string naming the entry.
 */
package consent.preferences

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import marketing.MarketingResources

class MobileDataPreferencesBuilder {

    /**
     * The list order (performance, analytics, targeting) differs from the parameter order, so each
     * flag is placed by name; swapping two would show one consent's state under another's title.
     */
    internal fun buildMobileDataPreferences(
        isMobileDataUsageConsentAnalytics: Boolean,
        isMobileDataUsageConsentPerformance: Boolean,
        isMobileDataUsageConsentTargeting: Boolean
    ) = listOf(
        UserPreferencesUiModel(
            MarketingResources.performanceConsentTitle,
            MarketingResources.performanceConsentDescription,
            isMobileDataUsageConsentPerformance,
            "mobileDataUsageConsentPerformance"
        ),
        UserPreferencesUiModel(
            MarketingResources.analyticsConsentTitle,
            MarketingResources.analyticsConsentDescription,
            isMobileDataUsageConsentAnalytics,
            "mobileDataUsageConsentAnalytics"
        ),

        UserPreferencesUiModel(
            MarketingResources.targetingConsentTitle,
            MarketingResources.targetingConsentDescription,
            isMobileDataUsageConsentTargeting,
            "mobileDataUsageConsentTargeting"
        )
    )
}
