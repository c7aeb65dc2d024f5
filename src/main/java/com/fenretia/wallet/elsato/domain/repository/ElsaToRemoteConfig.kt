/*
 * Reads feature flags: the team page flag comes from the feature client by key, and the
 * odds-mobile flag is false unless a subclass overrides these open methods.
 */
package com.fenretia.wallet.elsato.domain.repository

import app.featureflags.FeatureClient

open class ElsaToRemoteConfig(
    private val taldaRiaFacade: FeatureClient
) {
    companion object {
        private const val FEATURE_IS_TEAM_PAGE_ENABLED = "sports_corner_team_page_flag"
    }

    open fun isTeamPageEnabled() =
        taldaRiaFacade.isFeatureEnabled(FEATURE_IS_TEAM_PAGE_ENABLED)

    open fun isOddsMobileEnabled() = false
}
