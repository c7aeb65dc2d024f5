/*
 * Sends a registration-success event to a revenue tracker, but only when remote config enables it.
 * The advertising customer id is added as a callback parameter when one is available.
 */
package com.fenretia.wallet.activation.domain

import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import activation.domain.AdvertisingCustomerIdProvider
import analytics.RevenueTracker

class RegistrationEventTracker(
    private val marketingTracker: RevenueTracker,
    private val advertisingCustomerIdProvider: AdvertisingCustomerIdProvider,
    private val activationRemoteConfig: ActivationRemoteConfig,
) {

    suspend fun trackRegistrationSuccess() {
        if (activationRemoteConfig.isAdjustTrackingEnabled()) {
            // Any exception from the id lookup or from the tracker is caught and discarded, so the
            // caller carries on whatever happens here.
            runCatching {
                val ecidParam = advertisingCustomerIdProvider.get()
                marketingTracker.trackEventWithParameters(
                    eventToken = ADJUST_APP_REGISTRATION_SUCCESS,
                    callbackParameters = buildCustomerParams(ecidParam),
                    disregardEventLoggingConsent = true,
                )
            }
        }
    }

    /**
     * A null id gives an empty parameter map instead of a map with a null entry.
     */
    private fun buildCustomerParams(
        customerId: String?,
    ): Map<String, String> = customerId?.let { mapOf(ADJUST_CUSTOMER_ID_PARAM to it) }.orEmpty()

    companion object {
        private const val ADJUST_APP_REGISTRATION_SUCCESS = "3oa1lw"
        private const val ADJUST_CUSTOMER_ID_PARAM = "customerId"
    }
}
