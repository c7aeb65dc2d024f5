/*
 * Contract for registering a customer's device for push messages and for managing the push token,
 * customer id, notification permission and consent flags. Suspending members must be called from
 * coroutines, while the rest are plain calls, and the interface itself enforces no call order.
 */
package app.customer.push

import android.content.Intent

interface PushNotificationManager {

    suspend fun registerDevice(customerId: String, pushToken: String)

    suspend fun deregisterDevice()

    suspend fun fetchCustomerId(): String?

    suspend fun updatePushToken(pushToken: String)

    suspend fun fetchPushToken(): String?

    fun setPushEnabled(isEnabled: Boolean)

    fun requestPermission()

    fun setCustomerId(customerId: String)

    fun getCustomerId(): String?

    fun clearCustomerData()

    fun createSettingsIntent(): Intent

    fun setAnalyticsConsent(isGiven: Boolean)

    fun isAnalyticsConsentGiven(): Boolean

    fun setMarketingConsent(isGiven: Boolean)

    fun isMarketingConsentGiven(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun isRegistered(): Boolean

    fun unregisterListener()
}
