package activation.interactor

import android.content.Context
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.trackEvent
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
        logoutRepository.logout(token.orEmpty())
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
            tracker.trackEvent("profile_logout_alert_ok_tap")
            sessionStorage.clearSession()
            tokenProvider.clearTokens()
            tracker.clearSession()
            currentWalletAccountRepository.saveWalletAccount(null)
            // Feature flags are reinitialized only after the wallet account is set to null.
            taldaRiaFacade.initialize()
        }
    }

    fun trackLogoutCancel() {
        tracker.trackEvent("profile_logout_alert_cancel_tap")
    }

    fun trackLogoutTap() {
        tracker.trackEvent("profile_logout_btn_tap")
        tracker.trackEvent("profile_logout_alert")
    }
}
