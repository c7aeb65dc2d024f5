/*
 * Maps SessionFlowManager callbacks onto LogoutInteractor: syncState and finishFlow both log out
 * using the held Context, while reset and release only record the cancel and tap events.
 */
package activation.domain

import activation.interactor.LogoutInteractor
import android.content.Context
import app.auth.SessionFlowManager

class LogoutSource(
    private val logoutInteractor: LogoutInteractor,
    private val context: Context,
) : SessionFlowManager {

    override suspend fun syncState() {
        logoutInteractor.logout(context)
    }

    override fun reset() {
        logoutInteractor.trackLogoutCancel()
    }

    override fun release() {
        logoutInteractor.trackLogoutTap()
    }

    override suspend fun finishFlow() {
        logoutInteractor.logout(context)
    }
}
