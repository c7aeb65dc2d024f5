/*
 * Reports whether the help center is on by looking up one fixed flag key in the feature-flag
 * facade on every call.
 */
package com.fenretia.wallet.contactus.domain.repository

import androidx.annotation.VisibleForTesting
import featureflag.FeatureFlaggingFacade

class ContactUsRemoteConfig(private val taldaRiaFacade: FeatureFlaggingFacade) {

    fun isHelpCenterEnabled(): Boolean =
        taldaRiaFacade.isFeatureEnabled(FEATURE_FLAG_ENABLE_HELP_CENTER)

    companion object {
        @VisibleForTesting
        const val FEATURE_FLAG_ENABLE_HELP_CENTER = "contact_us_help_center_flag"
    }
}
