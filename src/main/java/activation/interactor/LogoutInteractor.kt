package activation.interactor

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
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
        // A failure of the remote steps is ignored, so the local session and token are still
        // cleared, for example when offline.
        try {
            googleSmartLock.disableAutoSignIn2(context)
            invalidateDeviceToken()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Remote sign-out is best effort.
        }
        // The reset comes before the confirm event is tracked, and the analytics session is
        // cleared after it.
        tracker.reset()
        tracker.trackEvent("profile_logout_alert_ok_tap")
        sessionStorage.clearSession()
        tokenProvider.clearTokens()
        tracker.clearSession()
        currentWalletAccountRepository.saveWalletAccount(null)
        // Feature flags are reinitialized only after the wallet account is set to null. This
        // fetches from the network too, so a failure is ignored like the remote sign-out's and
        // logout still never throws to its callers.
        try {
            taldaRiaFacade.initialize()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Feature flags stay as they were until the next initialization.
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
