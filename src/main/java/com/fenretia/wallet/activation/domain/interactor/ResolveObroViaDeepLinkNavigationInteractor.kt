/*
 * Picks the auth destination for a deep link. DataPreferences wins whenever any consent flag is
 * off. Otherwise the path's pattern chooses a Register destination that wraps the link parameters
 * and the store config, or else Login.
 */
package com.fenretia.wallet.activation.domain.interactor

import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import app.config2.DeepLinkInput
import app.auth.navigation.AuthDestination
import app.auth.navigation.AuthDestination.DataPreferences
import app.auth.navigation.AuthDestination.Login
import app.auth.navigation.AuthDestination.Register
import app.consent.prefs.MessageParams

class ResolveObroViaDeepLinkNavigationInteractor(
    private val activationDataStore: ActivationDataStore,
) {

    suspend operator fun invoke(
        deepLinkParams: Map<String, String>,
        path: String,
    ): AuthDestination {
        return when {
            areAnyDataPrefsMissing() -> DataPreferences
            else -> obroViaDeepLinkNavigation(deepLinkParams, path = path)
        }
    }

    /**
     * Short-circuits, so a disabled analytics flag skips the other two store reads.
     */
    private suspend fun areAnyDataPrefsMissing(): Boolean =
        !activationDataStore.isAnalyticsEnabled() ||
            !activationDataStore.isPerformanceEnabled() ||
            !activationDataStore.isTargetingEnabled()

    private suspend fun obroViaDeepLinkNavigation(
        deepLinkParams: Map<String, String>,
        path: String,
    ): AuthDestination {
        // Fetched before matching, so the store is read even when the result is Login.
        val deepLinkInput = activationDataStore.createDataPrefsConfig()

        return when {
            // These constants hold no regex metacharacters, so the whole path must equal one
            // exactly. A trailing slash or query string falls through to Login.
            Regex(EMPTY_EMAIL_VT_PATH_V1).matches(path) -> {
                Register(DeepLinkInput(MessageParams.Email(deepLinkParams), deepLinkInput))
            }

            Regex(REMINDER_VT_PATH_V1).matches(path) -> {
                Register(DeepLinkInput(MessageParams.Reminder(deepLinkParams), deepLinkInput))
            }

            else -> Login
        }
    }

    companion object {
        private const val EMPTY_EMAIL_VT_PATH_V1 = """/wallet/account/auth/sign-up/email-verification/status"""
        private const val REMINDER_VT_PATH_V1 = """/wallet/account/auth/sign-up/reminder"""
    }
}
