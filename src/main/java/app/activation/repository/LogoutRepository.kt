/*
 * Forwards a logout call with the notifications token to the logout API.
 */
package app.activation.repository

import activation.api.LogoutApi

class LogoutRepository(private val logoutService: LogoutApi) {
    suspend fun logout(notificationsToken: String) {
        logoutService.logout(notificationsToken)
    }
}
