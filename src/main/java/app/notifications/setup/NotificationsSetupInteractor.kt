/*
 * Keeps the device push token in step with the system notification setting. It reads the token and
 * push flag from the token provider and the setting from the settings helper, then either
 * refreshes the token through the repository or drops the stored one. The remaining methods are
 * single pass-through reads and writes.
 */
package app.notifications.setup

import android.content.Intent
import app.notifications.NotificationSettingsHelper
import com.fenretia.wallet.notifications.domain.interactor.PushNotificationTokenProvider
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsRepository

class NotificationsSetupInteractor(
    private val repository: PushNotificationsRepository,
    private val settingsHelper: NotificationSettingsHelper,
    private val tokenProvider: PushNotificationTokenProvider,
) {

    /**
     * False whenever the token is null or blank, so deletion is only attempted when a token exists
     * and notifications are switched off.
     */
    private val shouldDeleteToken: Boolean
        get() {
            val token = tokenProvider.notificationToken
            return !token.isNullOrBlank() && !settingsHelper.areNotificationsEnabled()
        }

    private val canUpdateToken: Boolean
        get() = tokenProvider.isPushEnabled && settingsHelper.areNotificationsEnabled()

    suspend fun syncPushNotificationState() {
        // The two branches need opposite notification settings, so at most one applies; when
        // neither holds, nothing is done.
        when {
            canUpdateToken -> updatePushNotificationToken()
            shouldDeleteToken -> getPushToken()?.let { deletePushNotificationToken(it) }
        }
    }

    suspend fun deletePushNotificationToken(pushToken: String) {
        repository.registerPushToken(pushToken)
        refreshProvider()
    }

    suspend fun updatePushNotificationToken(): String? {
        val token = repository.updateNotificationsToken()
        // The repository result is stored even when it is null, so later getPushToken calls see
        // it.
        tokenProvider.notificationToken = token
        return token
    }

    suspend fun registerPushToken(customerId: String, pushToken: String) {
        repository.linkPushTokenToCustomer(customerId, pushToken)
    }

    fun createSettingsIntent(): Intent = settingsHelper.createAppNotificationSettingsIntent()

    fun getPushToken(): String? = tokenProvider.notificationToken

    fun isTokenRegistered(): Boolean = tokenProvider.isMarketingConsentEnabled

    fun isSettingEnabled(): Boolean = settingsHelper.areNotificationsEnabled()

    fun isTokenProviderReady(): Boolean = tokenProvider.isPushEnabled

    fun refreshProvider() {
        tokenProvider.clearNotificationToken()
    }

    fun setPushEnabled(isEnabled: Boolean) {
        tokenProvider.setPushEnabled(isEnabled)
    }

    fun setConsentGiven(isGiven: Boolean) {
        tokenProvider.setMarketingConsent(isGiven)
    }
}
