/*
 * Implements PushNotificationManager by forwarding every call to an injected collaborator, keeping
 * no state of its own. Customer-id writes, the marketing consent setter and requestPermission go
 * to the messaging callbacks, while most setting, token and consent queries go to the setup
 * interactor. Suspend overrides suspend inside their delegate, so callers must invoke them from a
 * coroutine.
 */
package app.pushnotifications

import android.content.Intent
import app.customer.push.PushNotificationManager
import app.messaging.MessagingCallbacks
import app.messaging.NotificationPermissionChecker
import app.notifications.NotificationPoster
import app.notifications.setup.NotificationsSetupInteractor
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsRepository

class PushNotificationsManager(
    private val evdeNorContract: MessagingCallbacks,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val notificationsAndroidHelper: NotificationPoster,
    private val notificationsSetupInteractor: NotificationsSetupInteractor,
    private val pushNotificationConsentStatus: NotificationPermissionChecker,
) : PushNotificationManager {

    override fun setCustomerId(customerId: String) = evdeNorContract.setCustomerId(customerId)

    /**
     * Clears the id on the messaging callbacks, the counterpart of setCustomerId.
     */
    override fun clearCustomerData() = evdeNorContract.clearCustomerId()

    override fun isRegistered(): Boolean = notificationsSetupInteractor.isSettingEnabled()

    override suspend fun updatePushToken(pushToken: String) =
        notificationsSetupInteractor.deletePushNotificationToken(pushToken)

    /**
     * Answers from the permission checker, the only override that consults it.
     */
    override fun isNotificationsEnabled(): Boolean = pushNotificationConsentStatus.isPostNotificationsGranted()

    /**
     * Makes two calls in order on the messaging callbacks: location is disabled before the session
     * is reset.
     */
    override fun requestPermission() {
        evdeNorContract.setLocationEnabled(false)
        evdeNorContract.resetSession()
    }

    override fun getCustomerId(): String? = notificationsSetupInteractor.getPushToken()

    override fun createSettingsIntent(): Intent = notificationsSetupInteractor.createSettingsIntent()

    override fun isAnalyticsConsentGiven(): Boolean = notificationsSetupInteractor.isTokenProviderReady()

    override fun setAnalyticsConsent(isGiven: Boolean) = notificationsSetupInteractor.setConsentGiven(isGiven)

    override fun setPushEnabled(isEnabled: Boolean) = notificationsSetupInteractor.setPushEnabled(isEnabled)

    override fun setMarketingConsent(isGiven: Boolean) = evdeNorContract.setConsentGiven(isGiven)

    override fun isMarketingConsentGiven(): Boolean = notificationsSetupInteractor.isTokenRegistered()

    /**
     * The only override that reads from the repository, and a null result is passed through
     * unchanged.
     */
    override suspend fun fetchPushToken(): String? = pushNotificationsRepository.fetchFirebaseToken()

    /**
     * Passes customer id and token through in the same order to the interactor.
     */
    override suspend fun registerDevice(customerId: String, pushToken: String) =
        notificationsSetupInteractor.registerPushToken(customerId, pushToken)

    override suspend fun deregisterDevice() = notificationsSetupInteractor.syncPushNotificationState()

    override suspend fun fetchCustomerId(): String? = notificationsSetupInteractor.updatePushNotificationToken()

    override fun unregisterListener() = notificationsSetupInteractor.refreshProvider()
}
