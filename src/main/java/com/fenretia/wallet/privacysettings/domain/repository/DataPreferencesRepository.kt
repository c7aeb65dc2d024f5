/*
 * Turns one consent toggle, named by a string key, into calls on the push, analytics, crash and
 * revenue services. updateConsent handles three known keys and does nothing for any other key. The
 * targeting toggle requests push permission when switched on and clears customer data when
 * switched off. The analytics toggle switches analytics and revenue tracking together.
 */
package com.fenretia.wallet.privacysettings.domain.repository

import analytics.AnalyticsTracker
import analytics.Logger2
import analytics.RevenueTracker
import app.auth.AccountVerifier
import app.customer.push.PushNotificationManager

class DataPreferencesRepository(
    private val activationSharedApi: AccountVerifier,
    private val analyticsTracker: AnalyticsTracker,
    private val crashTracker: Logger2,
    private val marketingTracker: RevenueTracker,
    private val notificationsSharedApi: PushNotificationManager
) {

    /**
     * The installation id, here the account email, is set only when enabling; switching off turns
     * crash debugging off but leaves the id as it was.
     */
    private fun applyPerformanceConsent(isButtonEnabled: Boolean, installationId: String) {
        if (isButtonEnabled) {
            analyticsTracker.setInstallationId(installationId)
        }

        crashTracker.setDebugEnabled(isButtonEnabled)
    }

    fun updateConsent(uiModelKey: String, isButtonEnabled: Boolean) {
        when (uiModelKey) {
            "mobileDataUsageConsentTargeting" -> {
                if (isButtonEnabled) {
                    notificationsSharedApi.requestPermission()
                } else {
                    notificationsSharedApi.clearCustomerData()
                }
            }
            "mobileDataUsageConsentPerformance" -> applyPerformanceConsent(
                isButtonEnabled,
                activationSharedApi.getEmail()
            )
            "mobileDataUsageConsentAnalytics" -> {
                analyticsTracker.setEnabled(isButtonEnabled)
                marketingTracker.setRevenueEnabled(isButtonEnabled)
            }
        }
    }
}
