package activation.interactor

import android.content.Context
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.AnalyticsTracker
import analytics.AnalyticsHub
import app.activation.repository.LogoutRepository
import app.customer.push.PushNotificationManager
import app.featureflags.FeatureClient
import session.SessionStorage
import session.WalletAccountRepository

class LogoutInteractor(
    private val tracker: AnalyticsHub,
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
    private val sessionStorage: SessionStorage,
    private val tokenProvider: TokenProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val logoutRepository: LogoutRepository,
    private val notificationsSharedApi: PushNotificationManager,
    private val taldaRiaFacade: FeatureClient
) {

    private suspend fun invalidateDeviceToken() {
        val token = notificationsSharedApi.fetchPushToken()
        logoutRepository.logout(token)
    }

    suspend fun logout(context: Context) {
        // Any exception is swallowed, and a throw skips every later step. For example, a failed
        // push-token fetch leaves the session and token in place.
        runCatching {
            googleSmartLock.disableAutoSignIn2(context)
            invalidateDeviceToken()
            // The reset comes before the confirm event is tracked, and the analytics session is
            // cleared after it.
            tracker.reset()
            AnalyticsTracker.trackEvent(tracker, "profile_logout_alert_ok_tap")
            sessionStorage.clearSession()
            tokenProvider.clearToken()
            tracker.clearSession()
            currentWalletAccountRepository.updateWalletAccount(null)
            // Feature flags are reinitialized only after the wallet account is set to null.
            taldaRiaFacade.initialize()
        }
    }

    fun trackLogoutCancel() {
        AnalyticsTracker.trackEvent(tracker, "profile_logout_alert_cancel_tap")
    }

    fun trackLogoutTap() {
        AnalyticsTracker.trackEvent(tracker, "profile_logout_btn_tap")
        AnalyticsTracker.trackEvent(tracker, "profile_logout_alert")
    }
}
